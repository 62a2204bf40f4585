/*
 * Full-screen phone invite popup from pop_getphone_invite with one share text and an express ad in
 * the banner container. show displays the window and then loads the ad. Calling close, or tapping
 * the content, dismisses it and destroys the ad, and the dismiss listener restores the host
 * window's opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class GetPhoneInvitePopupWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView shareText;
    private String logTag = "GetPhoneInvitePopupWindow";

    /**
     * Holds the same activity as the inherited activity field.
     */
    public Activity hostActivity = null;

    public GetPhoneInvitePopupWindow(Activity context) {
       super(context);
       hostActivity=context;

        // Runs for every dismiss, including the back key, and undoes the 0.2 alpha that
        // showAtCenter set.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity,1.0f);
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
        return R.layout.pop_getphone_invite;
    }

    @Override
    public void initViews(Activity activity) {
        shareText = contentView.findViewById(R.id.phone_share);

        bannerContainer = contentView.findViewById(R.id.banner_container);
        adView = new CSJNativeExpressAd(bannerContainer,activity);
    }


    @Override
    public void close() {
        super.close();
        if(adView!=null){
            adView.destroy();
        }
    }

    @Override
    public void show() {
        super.show();
        adView.loadExpressAd("YOUR_AD_SLOT_ID");
    }
}
