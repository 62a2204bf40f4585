// Stand-in for Umeng share (com.umeng.socialize, an outside share service): not the SDK and not a
// rebuild of it, a plain stand-in with only the members this app calls. The share service's
// hook for results coming back to an activity; the stand-in has nothing to do with them.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
