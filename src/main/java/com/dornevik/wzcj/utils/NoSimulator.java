/*
 * Five public checks read one source each and do not call one another, so a caller combines
 * whichever it needs. The property and CPU checks share isEmulatorHardware, which matches the
 * names in EMULATOR_HARDWARE as lowercase substrings. Unreadable input leans towards a real
 * device: a property that cannot be read becomes "", which no check counts, and a missing
 * telephony service gives false.
 */
package com.dornevik.wzcj.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Emulator checks over what the Android system reports: Build fields, system properties, the
 * emulator's device files and the telephony service. Each returns true for an emulator.
 */
public class NoSimulator {

    /**
     * Matched as substrings after lowercasing, so a name such as "Ranchu64" also counts; entries
     * must stay lowercase.
     */
    private static final String[] EMULATOR_HARDWARE = {"goldfish", "ranchu", "vbox86"};

    /**
     * Any single existing path is enough; the order only changes how soon the loop stops.
     */
    private static final String[] EMULATOR_FILES = {
            "/dev/qemu_pipe",
            "/dev/socket/qemud",
            "/dev/goldfish_pipe",
            "/system/bin/qemu-props",
    };

    public static boolean isEmulatorByBuild() {
        // Any one match makes the answer true; brand and device must both start with "generic" for
        // that pair to count.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk_gphone");
    }

    public static boolean isEmulatorByFiles() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulatorByProperties() {
        // Only an exact "1" counts for the two qemu flags, so "" from a failed read or "0" gives
        // false; ro.hardware then goes through the same name match as the CPU check.
        return "1".equals(getSystemProperty("ro.kernel.qemu"))
                || "1".equals(getSystemProperty("ro.boot.qemu"))
                || isEmulatorHardware(getSystemProperty("ro.hardware"));
    }

    public static boolean isEmulatorByCpu() {
        // Either field alone is enough; for example, HARDWARE "ranchu" returns true whatever BOARD
        // holds.
        return isEmulatorHardware(Build.HARDWARE) || isEmulatorHardware(Build.BOARD);
    }

    /**
     * The emulator's telephony reports "Android" as its network operator.
     */
    public static boolean isEmulatorByContext(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name is compared without regard to case, and a null or empty name gives
        // false.
        return manager != null && "android".equalsIgnoreCase(manager.getNetworkOperatorName());
    }

    private static boolean isEmulatorHardware(String name) {
        // Null counts as no match, so callers can pass Build fields or property values without
        // checking them.
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase();
        for (String hardware : EMULATOR_HARDWARE) {
            if (lower.contains(hardware)) {
                return true;
            }
        }
        return false;
    }

    /**
     * android.os.SystemProperties is hidden from apps, so it is read by reflection; "" if unset
     * or unreadable.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // The method is static, so invoke is given null as its target.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or a refused call, gives "".
            return "";
        }
    }
}
