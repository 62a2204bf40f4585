package com.dornevik.lock.config;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dornevik.wzcj.utils.LogsUtil;

import java.util.List;

/**
 * A native express ad shown in its container. Each load replaces the ad shown before, also after
 * destroy(), so one object serves a popup that is shown and closed many times.
 */
public class CSJNativeExpressAd {
    private static final String TAG = "CSJNativeExpressAd";

    private final FrameLayout container;
    final TTAdNative adNative;
    private TTNativeExpressAd expressAd;

    public CSJNativeExpressAd(FrameLayout container, Activity activity) {
        this.container = container;
        adNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadExpressAd(String codeId) {
        adNative.loadNativeExpressAd(adSlot(codeId, 350, 0, 640, 320), showOnLoad());
    }

    static AdSlot adSlot(String codeId, float viewWidth, float viewHeight, int imageWidth, int imageHeight) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(viewWidth, viewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
    }

    /**
     * Renders the loaded ad into the container, in place of the one shown before.
     */
    TTAdNative.NativeExpressAdListener showOnLoad() {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "load error " + code + ": " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogsUtil.log(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogsUtil.log(TAG, "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogsUtil.log(TAG, "render fail " + code + ": " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                expressAd.render();
            }
        };
    }

    /**
     * Takes the ad off the screen; the next load shows a new one.
     */
    public void hideAd() {
        container.removeAllViews();
    }

    /**
     * Nothing of an express ad runs while it is on screen (its view is static), so there is
     * nothing to pause: the ad stays where it is for when the screen comes back.
     */
    public void pause() {
    }

    /**
     * Releases the ad and empties the container; the object can load again afterwards.
     */
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        container.removeAllViews();
    }
}
