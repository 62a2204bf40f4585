// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it, a plain stand-in with only the members this app calls. A loaded
// full-screen video: showing it plays show at once, then after the video's length complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
