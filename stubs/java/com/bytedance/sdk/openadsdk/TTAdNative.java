// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it, a plain stand-in with only the members this app calls. Loads ads;
// every load succeeds and tells its listener on the main looper.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
