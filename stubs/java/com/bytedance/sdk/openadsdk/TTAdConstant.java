// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it, a plain stand-in with only the members this app calls. Constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;
    int HORIZONTAL = 2;

    /** Where in the app a reward video is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
