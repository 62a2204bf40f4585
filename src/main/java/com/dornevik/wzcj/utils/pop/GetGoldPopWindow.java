/*
 * Full-screen gold reward popup from pop_getgold with gold-count and gold-change texts, a submit
 * text, a close image, and an express ad in the banner container. Callers set the texts; show
 * displays the window and then loads the ad. Calling close, or tapping the content, dismisses it
 * and destroys the ad, and the dismiss listener puts the host window back to full opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class GetGoldPopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView goldNumText;
    public TextView goldChangeText;
    public TextView submitButton;
    public ImageView closeButton;

    private String logTag = "GetGoldPopWindow";

    public Activity hostActivity = null;

    public GetGoldPopWindow(Activity context) {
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
        return R.layout.pop_getgold;
    }

    @Override
    public void initViews(Activity activity) {
        closeButton =contentView.findViewById(R.id.pop_close);
        goldChangeText = contentView.findViewById(R.id.pop_gold_change);
        goldNumText = contentView.findViewById(R.id.pop_gold_num);
        submitButton = contentView.findViewById(R.id.pop_submit);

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
        // Called on every show, even when the window was already showing and super.show did
        // nothing.
        adView.loadExpressAd("YOUR_AD_SLOT_ID");
    }
}
