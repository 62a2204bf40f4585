package com.dornevik.lock.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * The one ad manager of the process, made on first use.
 */
public class TTAdManagerHolder {

    private static TTAdManager adManager;

    public static synchronized TTAdManager get() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
