/*
 * My CD-key records. onCreate binds the views and posts a signed cmd 504 request; the response is
 * parsed into a CDKeyRecordBean and, when it has a list, shown through a CDKRecordAdapter, whose
 * rows copy a key or open the popup with the key and its exchange link. A failed request shows a
 * toast. The back text finishes the activity.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.adpters.CDKRecordAdapter;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.CDKeyRecordBean;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * CDK兑换记录
 */
public class CDKRecordActivity extends BaseActivity {
    private static final String logTag = "CDKRecordActivity";
    private CDKRecordAdapter recordAdapter;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title_view_stub)
    RelativeLayout titleViewStub;
    @BindView(R.id.cdk_record_list)
    RecyclerView recordList;

    /**
     * 显示兑换记录
     */
    private void showRecords(CDKeyRecordBean recordBean) {
        recordAdapter = new CDKRecordAdapter(this, recordBean.getList());
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(recordAdapter);
    }

    /**
     * 请求兑换记录
     */
    private void requestRecords() {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", 504);
        body.put("sid", Const.currentToken);
        body.put("ts", String.valueOf(System.currentTimeMillis()));
        body.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(body) + "key=YOUR_SIGN_KEY"));
        String json = new Gson().toJson(body);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(logTag, response.code() + "cdkRecord:" + response.body());
                        CDKeyRecordBean recordBean = new Gson().fromJson(response.body(), CDKeyRecordBean.class);
                        if (recordBean.getList() != null) {
                            showRecords(recordBean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络请求失败，请稍后重试");
                    }
                });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdk_record);
        ButterKnife.bind(this);
        requestRecords();
    }
}
