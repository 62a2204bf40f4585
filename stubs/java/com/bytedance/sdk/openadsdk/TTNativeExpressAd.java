// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it, a plain stand-in with only the members this app calls. A loaded
// banner or native express ad: render() makes its plain view and calls onRenderSuccess.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    void render();

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
