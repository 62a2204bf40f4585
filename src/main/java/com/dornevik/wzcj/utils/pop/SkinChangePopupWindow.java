package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;

import com.dornevik.wzcj.R;

/**
 * Tells that skins are exchanged with 王者币 won by watching a video; the caller's confirm listener
 * starts the video. A tap on the content outside the button closes the popup.
 */
public class SkinChangePopupWindow extends BasePopupWindow {
    public View confirmButton;

    public SkinChangePopupWindow(Activity context) {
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
        return R.layout.pop_skin_change;
    }

    @Override
    public void initViews(Activity activity) {
        confirmButton = contentView.findViewById(R.id.skin_change_confirm);
    }
}
