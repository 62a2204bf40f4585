/*
 * Reads device details from the Android system and returns each one as a String. The methods are
 * separate static reads with no shared state. A missing value or a failed lookup becomes "" and is
 * not thrown, and getImei checks the phone-state permission itself before it reads anything.
 */
package com.dornevik.wzcj.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device details sent at registration, as the system reports them.
 */
public class MobileInfoUtil {

    public static String getVersionCode(Context context) {
        try {
            // The int versionCode becomes text, for example 12 becomes "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure gives "" instead of a number.
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The IMEI, or "" where the system does not give it (no phone-state permission, or a system
     * that keeps it from apps).
     */
    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            // A null device id is turned into "".
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // A refusal thrown after the permission check still gives "" rather than reaching the
            // caller.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString gives null when the value is unset; that becomes "".
        return androidId == null ? "" : androidId;
    }

    /**
     * The Wi-Fi interface's MAC address as aa:bb:cc:dd:ee:ff, or "" where the system reports none.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any case, is read; all others are skipped.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                // A Wi-Fi interface with no hardware address returns "" at once.
                if (address == null) {
                    return "";
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    // Bytes 0x0A and 0xFF print as 0a:ff; the colon goes before every byte except
                    // the first.
                    mac.append(String.format("%02x", b & 0xff));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is logged and falls through to "".
            LogsUtil.log("MobileInfoUtil", "getMacAddress:" + e);
        }
        // Also reached when no wlan0 interface exists.
        return "";
    }
}
