/*
 * Full-screen daily sign-in popup from pop_sign: seven day texts, a day-count text, a sign button,
 * a card name text and a close image, with an express ad in the banner container. initViews also
 * gathers the day views into dayTexts and fills a parallel dayBackgrounds array, so a caller can
 * style day i by index. show displays the window and loads the ad. Calling close, or tapping the
 * content, dismisses it and destroys the ad, and the dismiss listener restores host opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;

public class DaySignPopWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public TextView day1Text;
    public TextView day2Text;
    public TextView day3Text;
    public TextView day4Text;
    public TextView day5Text;
    public TextView day6Text;
    public TextView day7Text;
    public ImageView closeButton;

    public TextView dayNumText;
    public TextView signButton;
    public TextView cardNameText;

    private String logTag = "DaySignPopWindow";

    public Activity hostActivity = null;

    /**
     * Day views in order: index 0 is task_day1 and index 6 is task_day7.
     */
    public TextView[] dayTexts;
    /**
     * Seven entries, one per dayTexts index, each set to welfare_cor_bg_over.
     */
    public int[] dayBackgrounds;

    public DaySignPopWindow(Activity context) {
       super(context);
       hostActivity=context;
        // Restores opacity on any dismiss, including the back key; destroying the ad is left to
        // close.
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
        return R.layout.pop_sign;
    }

    @Override
    public void initViews(Activity activity) {
        day1Text = contentView.findViewById(R.id.task_day1);
        day2Text = contentView.findViewById(R.id.task_day2);
        day3Text = contentView.findViewById(R.id.task_day3);
        day4Text = contentView.findViewById(R.id.task_day4);
        day5Text = contentView.findViewById(R.id.task_day5);
        day6Text = contentView.findViewById(R.id.task_day6);
        day7Text = contentView.findViewById(R.id.task_day7);

        closeButton =contentView.findViewById(R.id.pop_close);
        dayNumText = contentView.findViewById(R.id.pop_sign_daynum);
        signButton= contentView.findViewById(R.id.task_sign_btn);
        cardNameText = contentView.findViewById(R.id.pop_cardName);

        bannerContainer = contentView.findViewById(R.id.banner_container);
        adView =  new CSJNativeExpressAd(bannerContainer,activity);

        // Built after all seven lookups because the array copies each field's value at this point;
        // building it earlier would capture nulls.
        dayTexts=new TextView[]{day1Text,day2Text,day3Text,day4Text,day5Text,day6Text,day7Text};

        dayBackgrounds=new int[]{
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
                R.drawable.welfare_cor_bg_over,
        };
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
