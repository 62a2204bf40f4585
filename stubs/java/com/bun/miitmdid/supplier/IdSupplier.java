// Stand-in for the MSA device id (OAID) service (com.bun.miitmdid, an outside SDK that asks the phone
// for its id): not the SDK, a plain stand-in with only the members this app calls. What InitSdk hands back.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();
}
