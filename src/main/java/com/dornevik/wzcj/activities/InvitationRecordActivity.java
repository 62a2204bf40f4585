/*
 * Shows the current user's invitation records in a RecyclerView, with a banner ad in its own
 * container. onCreate binds the views and starts a signed POST request. On success the JSON body
 * is parsed into an InvivationReCordBean; if it has a list, a new InvitationRecordAdapter is set
 * on the RecyclerView. The request is tagged with this activity, which is the key OkGo uses to
 * cancel requests by tag. When the list is absent or the request fails, the RecyclerView gets no
 * adapter.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornevik.lock.config.CSJBanner;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.adpters.InvitationRecordAdapter;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.InvivationBean;
import com.dornevik.wzcj.models.InvivationReCordBean;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请记录
 */
public class InvitationRecordActivity extends BaseActivity {
    private static String logTag = "InvitationRecordActivity";
    private CSJBanner csjBanner;
    private InvitationRecordAdapter recordAdapter;
    /**
     * 邀请模型
     */
    InvivationBean invivationBean;
    @BindView(R.id.liveness_sweep_back)
    ImageView livenessSweepBack;
    @BindView(R.id.warm_remind)
    TextView warmRemind;
    @BindView(R.id.invited_re)
    RecyclerView invitedRe;
    @BindView(R.id.invitation_scrll)
    ScrollView invitationScrll;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    /**
     * 显示邀请列表
     */
    private void showRecords(InvivationReCordBean invivationReCordBean) {

        // Each call builds a new adapter and replaces any earlier one; it receives the whole
        // record bean, not only the list.
        recordAdapter = new InvitationRecordAdapter(context, invivationReCordBean);

        invitedRe.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so item
        // changes need no relayout of the list itself.
        invitedRe.setHasFixedSize(true);
        invitedRe.setAdapter(recordAdapter);
    }

    /**
     * 请求邀请记录列表
     */
    private void requestRecords() {

        //请求参数及签名
        Map<String, Object> params = new HashMap<>();
        // The request map holds cmd, the session token as sid and the current time in milliseconds
        // as a string in ts.
        params.put("cmd", 103);
        params.put("sid", Const.currentToken);
        params.put("ts", String.valueOf(System.currentTimeMillis()));

        // The input to HMACSHA1.sign is the string OtherUtil.buildSignString makes from the map,
        // with the key suffix appended.
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(params) + "key=YOUR_SIGN_KEY");
        // Sign is added after signing, so it is never part of its own input but is sent along with
        // the other fields.
        params.put("sign", sign);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        Log.e(logTag, "request: cmd=" + params.get("cmd"));

        OkGo.<String>post("https://backend.example/api/")
                .tag(this)
                .upJson(jsonStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(logTag, response.code() + "invivationReCord:" + response.body());
                        InvivationReCordBean invivationReCordBean = null;
                        try {
                            invivationReCordBean = new Gson().fromJson(response.body(), InvivationReCordBean.class);
                        } catch (JsonSyntaxException e) {
                            // not JSON (an error page): nothing to show
                        }
                        // The records are shown only when the body and its list are non-null; an
                        // empty list still gets an adapter.
                        if (invivationReCordBean != null && invivationReCordBean.getList() != null) {
                            showRecords(invivationReCordBean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs here; the user sees no message and the
                        // request is not retried.
                        super.onError(response);
                    }
                });
    }


    @OnClick(R.id.liveness_sweep_back)
    public void onClick() {
        // Finish runs only when BaseActivity's isClickAllowed allows it, in addition to the
        // binding's debouncing listener.
        if (isClickAllowed()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsUtil.log(logTag, "onCreate");
        setContentView(R.layout.activity_invitation_record);
        ButterKnife.bind(this);
        requestRecords();

        // Relies on ButterKnife.bind above having filled bannerContainer; the ad is loaded into
        // that view.
        csjBanner = new CSJBanner(bannerContainer, this);
        csjBanner.loadBanner("YOUR_BANNER_AD_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsUtil.log(logTag, "onResume");
    }

    @Override
    protected boolean isStatusBarImmersive() {
        // BaseActivity hooks: an immersive status bar with white as its color resource.
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }
}
