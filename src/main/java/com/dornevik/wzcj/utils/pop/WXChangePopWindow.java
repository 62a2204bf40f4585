package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dornevik.wzcj.R;

/**
 * Shows a CD-key and its exchange link, each with a copy button whose listener the caller sets.
 * A tap on the content outside the buttons closes the popup.
 */
public class WXChangePopWindow extends BasePopupWindow {
    public TextView cdkeyText;
    public TextView urlText;
    public View copyUrlButton;
    public View copyCdkeyButton;

    public WXChangePopWindow(Activity context) {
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_wxchange;
    }

    @Override
    public void initViews(Activity activity) {
        cdkeyText = contentView.findViewById(R.id.wx_cdkey_text);
        urlText = contentView.findViewById(R.id.wx_url_text);
        copyUrlButton = contentView.findViewById(R.id.wx_copy_url);
        copyCdkeyButton = contentView.findViewById(R.id.wx_copy_cdkey);
    }
}
