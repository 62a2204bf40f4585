/*
 * Writes every message at error level through android.util.Log, whatever its importance.
 */
package com.dornevik.wzcj.utils;

import android.util.Log;

public class LogsUtil {

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
