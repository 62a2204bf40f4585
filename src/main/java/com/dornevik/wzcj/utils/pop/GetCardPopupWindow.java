/*
 * Full-screen card reward popup from pop_getcard: factoryImageLayout, a center card image between
 * left and right card images, a card name text, and an express ad in the banner container. Callers
 * fill these views and can show or hide both side images together with setCardSideVisibility. show
 * displays the window and then loads the ad. Calling close, or tapping the content, dismisses it
 * and destroys the ad, and the dismiss listener restores host opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class GetCardPopupWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public RelativeLayout factoryImageLayout;
    public ImageView cardImage;
    public ImageView rightCardImage;
    public ImageView leftCardImage;
    public TextView cardNameText;

    private String logTag = "GetCardPopupWindow";

    public Activity hostActivity = null;

    public GetCardPopupWindow(Activity context) {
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
        return R.layout.pop_getcard;
    }

    @Override
    public void initViews(Activity activity) {
        factoryImageLayout=contentView.findViewById(R.id.pop_factory_img);
        cardImage =contentView.findViewById(R.id.pop_card);
        leftCardImage=contentView.findViewById(R.id.pop_card_left);
        cardNameText = contentView.findViewById(R.id.pop_cardName);
        rightCardImage=contentView.findViewById(R.id.pop_card_right);

        bannerContainer = contentView.findViewById(R.id.banner_container);
        // Set from initViews inside the base constructor; no field initializer overwrites it
        // afterwards.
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

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to both
     * side images, so they always change together.
     */
    public void setCardSideVisibility(int visibility){
        leftCardImage.setVisibility(visibility);
        rightCardImage.setVisibility(visibility);
    }
}
