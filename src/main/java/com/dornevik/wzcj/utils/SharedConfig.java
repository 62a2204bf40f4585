/*
 * Keeps one lazily created wrapper over the preferences file, shared by every caller. The first
 * context passed in fixes the file, and later contexts are ignored.
 */
package com.dornevik.wzcj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in the SharedPreferences file "config".
 */
public class SharedConfig {

    private static SharedConfig instance;
    private final SharedPreferences preferences;

    private SharedConfig(Context context) {
        // The application context is kept, so the long-lived instance does not hold on to the
        // first caller's activity.
        preferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads calling for the first time still create only one instance.
     */
    public static synchronized SharedConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SharedConfig(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, and a later read already sees the new value in
        // memory.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
