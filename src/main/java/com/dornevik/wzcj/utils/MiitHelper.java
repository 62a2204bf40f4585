package com.dornevik.wzcj.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Asks the device id service for the OAID and hands it to the caller.
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * A device without the service gives no supplier or no OAID; the caller then gets "".
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        appIdsUpdater.onIdsAvailable(oaid == null ? "" : oaid);
    }

    public interface AppIdsUpdater {
        void onIdsAvailable(@NonNull String oaid);
    }
}
