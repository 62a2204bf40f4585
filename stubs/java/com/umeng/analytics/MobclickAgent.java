/*
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:analytics). The served SDK cannot run
 * in this project's host, Robolectric: its classes fail verification there
 * ("VerifyError: Expecting a stackmap frame" in commonsdk's MLog). Only the member the app calls.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    /** Ends the signed-in profile's analytics session; this stand-in only logs it. */
    public static void onProfileSignOff() {
        Log.i("MobclickAgent", "profile sign-off");
    }
}
