/*
 * Full-screen phone sign-in popup from pop_getphone with seven day layouts, a progress bar and
 * text, a sign text and an express ad. Each show also posts a signed JSON request with cmd 304 and
 * op 1. On success, the first sday day layouts get the phone_sign_sel background. The request
 * callback reads the signDayLayouts array built in initViews. Calling close, or tapping the
 * content, dismisses the window and destroys the ad, and the dismiss listener restores host
 * opacity.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.PhoneSignBean;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;

import java.util.HashMap;
import java.util.Map;

public class GetPhonePopupWindow extends BasePopupWindow {
    CSJNativeExpressAd adView;
    FrameLayout bannerContainer;

    public RelativeLayout signDay1Layout;
    public RelativeLayout signDay2Layout;
    public RelativeLayout signDay3Layout;
    public RelativeLayout signDay4Layout;
    public RelativeLayout signDay5Layout;
    public RelativeLayout signDay6Layout;
    public RelativeLayout signDay7Layout;
    public TextView progressText;
    public TextView signText;
    public ProgressBar progressBar;

    private String logTag = "GetPhonePopupWindow";

    public Activity hostActivity = null;

    /**
     * Day layouts in order, with index 0 as phone_sign_1, so a returned sday of n highlights
     * indexes 0 to n-1.
     */
    public RelativeLayout[] signDayLayouts;

    public GetPhonePopupWindow(Activity context) {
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
        return R.layout.pop_getphone;
    }

    @Override
    public void initViews(Activity activity) {
        signDay1Layout=contentView.findViewById(R.id.phone_sign_1);
        signDay2Layout=contentView.findViewById(R.id.phone_sign_2);
        signDay3Layout=contentView.findViewById(R.id.phone_sign_3);
        signDay4Layout=contentView.findViewById(R.id.phone_sign_4);
        signDay5Layout=contentView.findViewById(R.id.phone_sign_5);
        signDay6Layout=contentView.findViewById(R.id.phone_sign_6);
        signDay7Layout=contentView.findViewById(R.id.phone_sign_7);

        progressText=contentView.findViewById(R.id.phone_pro_text);
        progressBar = contentView.findViewById(R.id.phone_pro);
        signText = contentView.findViewById(R.id.phone_sign);

        // Must come after the seven lookups, because the array copies each field's value as it
        // stands at this line.
        signDayLayouts= new RelativeLayout[]{signDay1Layout,signDay2Layout,signDay3Layout,signDay4Layout,signDay5Layout,signDay6Layout,signDay7Layout};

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
        // Runs after the window is shown, and again on every show, even when the window was
        // already visible.
        requestSignDays(1,signDayLayouts);
    }

    /**
     * Asynchronous: it returns once the post is queued, and the highlighting happens later in
     * onSuccess. That step only adds the selected background and never clears it.
     */
    public void requestSignDays(int type, RelativeLayout[] signDays) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", 304);
        params.put("sid", Const.currentToken);
        params.put("op", type);
        // The timestamp is a string of epoch milliseconds and is part of the signed text.
        params.put("ts", String.valueOf(System.currentTimeMillis()));

        // HMAC-SHA1 signature over the sorted parameters plus the shared key
        String sign = OtherUtil.buildSignString(params);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);
        // Added only after signing, so the signature never covers itself.
        params.put("sign", sign);

        // This one Gson instance serializes the request here and parses the response in onSuccess.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(logTag, "json:" + json);
        OkGo.<String>post("https://api.example/app/")
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogsUtil.log(logTag, response.code() + "requestSignDays:" + response.body());

                        PhoneSignBean signBean = gson.fromJson(response.body(), PhoneSignBean.class);
                        // Example: sday 3 sets the selected background on phone_sign_1 to
                        // phone_sign_3; an sday of 0 or below leaves every layout unchanged.
                        if(signBean.getSday()>0){
                            for (int i = 0; i< signBean.getSday(); i++){
                                signDays[i].setBackground(hostActivity.getResources().getDrawable(R.drawable.phone_sign_sel));
                            }
                        }
                    }


                });

    }

}
