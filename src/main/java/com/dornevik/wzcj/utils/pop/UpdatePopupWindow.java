package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;

import com.dornevik.wzcj.R;

/**
 * New-version popup. By default it offers only the update button; the caller hides that and
 * shows choiceLayout (confirm or ignore) when the version may be skipped. Content taps do not
 * close it, so a required update is not dismissed by a stray tap.
 */
public class UpdatePopupWindow extends BasePopupWindow {
    public View updateButton;
    public View choiceLayout;
    public View confirmButton;
    public View ignoreButton;

    public UpdatePopupWindow(Activity context) {
        super(context);
        // Brings the host window back to full alpha after any dismiss.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_update;
    }

    @Override
    public void initViews(Activity activity) {
        updateButton = contentView.findViewById(R.id.update_button);
        choiceLayout = contentView.findViewById(R.id.update_choice);
        confirmButton = contentView.findViewById(R.id.update_confirm);
        ignoreButton = contentView.findViewById(R.id.update_ignore);
    }
}
