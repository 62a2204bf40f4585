/*
 * Shows one row per CDK redemption record, with its date, key and game title. The copy text copies
 * the key at once, while the QQ and WeChat icons both open one shared WXChangePopWindow. That
 * popup shows the key and exchange URL, each with its own copy button. All copying goes through
 * copyToClipboard, which puts plain text on the system clipboard and then shows a confirmation.
 */
package com.dornevik.wzcj.adpters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.CDKeyRecordBean;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.pop.WXChangePopWindow;

import java.util.List;

/**
 * CDK兑换记录的适配器
 *
 */
public class CDKRecordAdapter extends BaseQuickAdapter<CDKeyRecordBean.ListBean> {
    String tag = "CDKRecordAdapter";
    List<CDKeyRecordBean.ListBean> data;
    Activity activity;
    private long lastClickTime = 0;
    /**
     * A single popup is created in the constructor and reused for every row. Each show overwrites
     * its texts and copy listeners with the tapped record's values.
     */
    private WXChangePopWindow popWindow;

    private ComplexListerner listener;

    public interface ComplexListerner {
        void onAction(int cdkey, int id, int gid, String pic, String logo);
    }

    /**
     * The popup is built from the activity, so the adapter needs a live Activity when it is
     * created.
     */
    public CDKRecordAdapter(Activity activity, List<CDKeyRecordBean.ListBean> data) {
        super(R.layout.item_cdk_record, data);
        this.data = data;
        this.activity = activity;
        popWindow = new WXChangePopWindow(activity);

    }

    /**
     * Shows the popup first and then fills it. Both copy buttons get fresh listeners that capture
     * this cdkey and exurl, replacing any left from an earlier record.
     */
    private void showPopWindow(String cdkey, String exurl) {
        popWindow.show();
        popWindow.cdkeyText.setText("CDKey:" + cdkey);
        popWindow.urlText.setText(exurl);
        //复制兑换地址
        popWindow.copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(exurl);
            }
        });
        //复制口令
        popWindow.copyCdkeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(cdkey);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CDKeyRecordBean.ListBean bean) {
        if (bean != null) {
            TextView number = helper.getView(R.id.cdk_record_number);
            TextView copy = helper.getView(R.id.cdk_record_copy);
            TextView game = helper.getView(R.id.cdk_record_game);
            TextView time = helper.getView(R.id.cdk_record_time);
            ImageView qq = helper.getView(R.id.cdk_record_qq);
            ImageView wx = helper.getView(R.id.cdk_record_wx);
            time.setText(bean.getDate());
            number.setText(bean.getCdkey());
            game.setText(bean.getTitle());
            // The QQ and WeChat icons open the same popup with the same content.
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //qq
                    showPopWindow(bean.getCdkey(), bean.getExurl());
                }
            });
            wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //微信
                    showPopWindow(bean.getCdkey(), bean.getExurl());
                }
            });
            // Copies only the key, without opening the popup.
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //复制口令
                    copyToClipboard(bean.getCdkey());
                }
            });
        }
    }

    /**
     * Passes when more than 1000 ms have gone by since the last passing call. For example, a call
     * passes at 2000, one at 2800 fails, and one at 3001 passes.
     */
    public boolean canClick() {
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    /**
     * Gets the clipboard from the activity and sets a plain-text clip with a fixed label, which
     * replaces the current primary clip. It then shows a success notice through OtherUtil, using
     * both the adapter context and the activity.
     */
    public void copyToClipboard(String value) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", value));
        OtherUtil.showToastDialog(mContext, activity, "复制成功");
    }

    public void setListener(ComplexListerner listener) {
        this.listener = listener;
    }
}
