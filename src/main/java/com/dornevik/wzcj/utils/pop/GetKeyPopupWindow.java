/*
 * Full-screen key reward popup from pop_getkey with two open-box texts, factoryImageLayout, and an
 * express ad in the banner container. show displays the window and then loads the ad. A tap on the
 * content calls close, which dismisses the window and destroys the ad. The dismiss listener
 * restores host opacity on every dismiss.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class GetKeyPopupWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public RelativeLayout factoryImageLayout;
    public TextView openBox1Text;
    public TextView openBox2Text;

    private String logTag = "GetKeyPopupWindow";

    public Activity hostActivity = null;

    public GetKeyPopupWindow(Activity context) {
       super(context);
       hostActivity=context;

        // Also runs for the back key, which dismisses without going through close, so on that path
        // the ad is not destroyed.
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
        return R.layout.pop_getkey;
    }

    @Override
    public void initViews(Activity activity) {
        openBox1Text =contentView.findViewById(R.id.collect_openbox1);
        openBox2Text = contentView.findViewById(R.id.collect_openbox2);
        factoryImageLayout = contentView.findViewById(R.id.pop_factory_img);

        bannerContainer = contentView.findViewById(R.id.banner_container);
        adView = new CSJNativeExpressAd(bannerContainer,activity);
    }


    @Override
    public void close() {
        // Only close releases the ad; the content tap above goes through it.
        super.close();
        if(adView!=null){
            adView.destroy();
        }
    }

    @Override
    public void show() {
        super.show();
        // Requested after the window is up, so the banner container is already on screen.
        adView.loadExpressAd("YOUR_AD_SLOT_ID");
    }
}
