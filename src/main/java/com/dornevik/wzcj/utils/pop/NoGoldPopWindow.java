/*
 * Full-screen not-enough-gold popup from pop_nogold with a circle text, a message text, a
 * go-to-video text, and an express ad placed in dialog_frame. show displays the window and then
 * loads the ad. Calling close, tapping the content or tapping toastCircle dismisses it and
 * destroys the ad, and the dismiss listener restores host opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class NoGoldPopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView toastCircle;
    public TextView toastText;
    public TextView gotoVideoText;

    private String logTag = "NoGoldPopWindow";

    public Activity hostActivity = null;

    public NoGoldPopWindow(Activity context) {
       super(context);
       hostActivity=context;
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
        return R.layout.pop_nogold;
    }

    @Override
    public void initViews(Activity activity) {
        toastCircle =contentView.findViewById(R.id.toast_circle);
        toastText = contentView.findViewById(R.id.toast_text);
        gotoVideoText = contentView.findViewById(R.id.pop_gotovideo);
        // The ad goes into dialog_frame, not into a banner_container view as in the other popups.
        bannerContainer = contentView.findViewById(R.id.dialog_frame);
        adView =  new CSJNativeExpressAd(bannerContainer,activity);

        // The listener can call close here because adView is already assigned above, before any
        // tap can arrive.
        toastCircle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                close();
            }
        });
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
