/*
 * Full-screen welcome popup from pop_cdkwelcome with a close image and an express ad in its banner
 * container. show displays the window and then loads the ad. Calling close, or tapping the
 * content, dismisses it and destroys the ad, and the dismiss listener restores the host window's
 * opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class CDKWelcomePopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public ImageView closeButton;

    private String logTag = "CDKWelcomePopWindow";

    public Activity hostActivity = null;

    public CDKWelcomePopWindow(Activity context) {
       super(context);
       hostActivity=context;
        // Runs on every dismiss path, including the back key, but leaves the ad alone; only close
        // destroys it.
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
        return R.layout.pop_cdkwelcome;
    }

    @Override
    public void initViews(Activity activity) {
        closeButton =contentView.findViewById(R.id.pop_close);
        bannerContainer = contentView.findViewById(R.id.banner_container);
        // Set while the base constructor runs; adView has no field initializer, so it keeps this
        // value.
        adView =  new CSJNativeExpressAd(bannerContainer,activity);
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
