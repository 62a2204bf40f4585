package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;

import com.dornevik.wzcj.R;

/**
 * Share sheet with QQ, WeChat, Moments and cancel buttons. The callers set the share buttons'
 * listeners and may replace cancel's; a tap on the content outside the buttons closes the popup.
 */
public class SharePopupWindow extends BasePopupWindow {
    public View qqButton;
    public View weixinButton;
    public View circleButton;
    public View cancelButton;

    public SharePopupWindow(Activity context) {
        super(context);
        // Brings the host window back to full alpha after any dismiss.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_share;
    }

    @Override
    public void initViews(Activity activity) {
        qqButton = contentView.findViewById(R.id.share_qq);
        weixinButton = contentView.findViewById(R.id.share_weixin);
        circleButton = contentView.findViewById(R.id.share_circle);
        cancelButton = contentView.findViewById(R.id.share_cancel);
    }
}
