// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it, a plain stand-in with only the members this app calls. Hands out the loader of ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdManager() {
    }

    /** A loader whose ads build their views with {@code context}. */
    public TTAdNative createAdNative(Context context) {
        return new StandInAds.AdNative(context);
    }
}
