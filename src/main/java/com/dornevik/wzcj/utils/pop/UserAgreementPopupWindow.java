package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;

import com.dornevik.wzcj.R;

/**
 * First-launch consent popup: a short summary, links to the user agreement and the privacy
 * policy, and refuse and agree buttons, all wired by the caller. Content taps do not close it,
 * since the app goes on only after a choice.
 */
public class UserAgreementPopupWindow extends BasePopupWindow {
    public View agreementText;
    public View privacyText;
    public View refuseButton;
    public View agreeButton;

    public UserAgreementPopupWindow(Activity context) {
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
        return R.layout.pop_user_agreement;
    }

    @Override
    public void initViews(Activity activity) {
        agreementText = contentView.findViewById(R.id.agreement_user_link);
        privacyText = contentView.findViewById(R.id.agreement_privacy_link);
        refuseButton = contentView.findViewById(R.id.agreement_refuse);
        agreeButton = contentView.findViewById(R.id.agreement_agree);
    }
}
