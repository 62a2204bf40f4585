package com.dornevik.lock.config;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A banner ad shown in its container. Each load replaces the banner shown before.
 */
public class CSJBanner extends CSJNativeExpressAd {

    public CSJBanner(FrameLayout container, Activity activity) {
        super(container, activity);
    }

    public void loadBanner(String codeId) {
        adNative.loadBannerExpressAd(adSlot(codeId, 600, 90, 640, 100), showOnLoad());
    }
}
