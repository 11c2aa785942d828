/* Stand-in for MSA/MIIT OAID SDK (com.bun.miitmdid): not the library's code; only the members this app calls, written from its callers. */
package com.bun.miitmdid.interfaces;

/** Told whether identifiers are supported on this device, with their supplier. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
