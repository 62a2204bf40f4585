// Stand-in for Umeng share (com.umeng.socialize, an outside share service): not the SDK and not a
// rebuild of it, a plain stand-in with only the members this app calls. Shows and closes a
// dialog; a null dialog is left alone.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {

    private SocializeUtils() {
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
