/*
 * Tells whether a given app is installed by asking the package manager for its fixed package name.
 * A package that is found means installed, and the checked NameNotFoundException means not.
 */
package com.dornevik.wzcj.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the share targets are installed.
 */
public class PackageUtils {

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra details; only the lookup itself matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
