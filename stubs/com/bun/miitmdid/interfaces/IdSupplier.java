/* Stand-in for MSA/MIIT OAID SDK (com.bun.miitmdid): not the library's code; only the members this app calls, written from its callers. */
package com.bun.miitmdid.interfaces;

/** Supplies the device's advertising identifiers. */
public interface IdSupplier {
    String getOAID();
}
