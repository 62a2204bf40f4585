// Stand-in for the MSA device id (OAID) service (com.bun.miitmdid, an outside SDK that asks the phone
// for its id): not the SDK, a plain stand-in with only the members this app calls. Told the answer of InitSdk.
package com.bun.miitmdid.interfaces;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
