// Stand-in for the MSA device id (OAID) service (com.bun.miitmdid, an outside SDK that asks the phone
// for its id): not the SDK, a plain stand-in with only the members this app calls. InitSdk answers on the
// main looper with an OAID derived from the device's Settings.Secure.ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {

    /** InitSdk's answer when the request was taken and the listener will be told. */
    public static final int INIT_OK = 0;

    private MdidSdkHelper() {
    }

    /**
     * Asks for the device's ids; {@code listener} is told on the main looper. The OAID is a UUID
     * made from the device's ANDROID_ID, so one device always gets the same one.
     */
    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final boolean isSupport = androidId != null && !androidId.isEmpty();
        final String oaid = isSupport
                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString()
                : null;
        final IdSupplier supplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.OnSupport(isSupport, supplier);
                }
            }
        });
        return INIT_OK;
    }
}
