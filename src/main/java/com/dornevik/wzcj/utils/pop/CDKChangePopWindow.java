/*
 * Full-screen popup from pop_cdkchange that exposes its infoText, copyText, qqText and wxText
 * views and a close image, with an express ad in its banner container. show displays the window
 * and then requests the ad. A tap on the content closes it. Both close and the dismiss listener
 * destroy the ad, and the listener also restores the host window's opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class CDKChangePopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView infoText;
    public TextView copyText;
    public TextView qqText;
    public TextView wxText;
    public ImageView closeButton;

    private String logTag = "CDKChangePopWindow";

    public Activity hostActivity = null;

    public CDKChangePopWindow(Activity context) {
       super(context);
       hostActivity=context;
        // Dismissing by any path, the back key too, restores the host window alpha that
        // showAtCenter lowered and destroys the ad.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity,1.0f);
                adView.destroy();
            }
        });

       // Any tap that no clickable child consumes reaches this root and closes the popup.
       contentView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               close();
           }
       });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_cdkchange;
    }

    @Override
    public void initViews(Activity activity) {
        closeButton =contentView.findViewById(R.id.pop_close);
        infoText = contentView.findViewById(R.id.pop_cdk_info);
        copyText = contentView.findViewById(R.id.pop_cdk_copy);
        qqText = contentView.findViewById(R.id.pop_cdk_qq);
        wxText = contentView.findViewById(R.id.pop_cdk_wx);

        bannerContainer = contentView.findViewById(R.id.banner_container);
        adView =  new CSJNativeExpressAd(bannerContainer,activity);
    }


    @Override
    public void close() {
        // This dismissal fires the listener above, which destroys the ad before this null check
        // runs.
        super.close();
        if(adView!=null){
            adView.destroy();
        }
    }

    @Override
    public void show() {
        super.show();
        // This runs even when super.show skipped an already visible window, so each call requests
        // the ad again.
        adView.loadExpressAd("YOUR_AD_SLOT_ID");
    }
}
