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
 * A banner ad shown in its container. Each load replaces the banner shown before.
 */
public class CSJBanner {
    private static final String TAG = "CSJBanner";

    private final FrameLayout container;
    private final TTAdNative adNative;
    private TTNativeExpressAd bannerAd;

    public CSJBanner(FrameLayout container, Activity activity) {
        this.container = container;
        adNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadBanner(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(600, 90)
                .setImageAcceptedSize(640, 100)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "load error " + code + ": " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                bannerAd.render();
            }
        });
    }
}
