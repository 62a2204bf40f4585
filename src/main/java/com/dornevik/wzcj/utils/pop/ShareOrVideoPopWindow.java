/*
 * Full-screen share-or-video popup from pop_shareorvideo with share and video texts, a close
 * image, and an express ad in the banner container. show displays the window and then loads the
 * ad. Calling close, or tapping the content, dismisses it and destroys the ad, and the dismiss
 * listener sets the host window back to full opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class ShareOrVideoPopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView shareText;
    public TextView videoText;
    public ImageView closeButton;

    private String logTag = "ShareOrVideoPopWindow";

    public Activity hostActivity = null;

    public ShareOrVideoPopWindow(Activity context) {
       super(context);
       hostActivity=context;

        // Undoes the 0.2 alpha from showAtCenter on any dismiss, including the back key.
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
        return R.layout.pop_shareorvideo;
    }

    @Override
    public void initViews(Activity activity) {
        closeButton =contentView.findViewById(R.id.pop_close);
        shareText = contentView.findViewById(R.id.pop_share);
        videoText = contentView.findViewById(R.id.pop_video);

        bannerContainer = contentView.findViewById(R.id.banner_container);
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
        // Called again on each show, even if the window was already visible.
        adView.loadExpressAd("YOUR_AD_SLOT_ID");
    }
}
