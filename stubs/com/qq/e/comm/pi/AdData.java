/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.comm.pi;

/** Price data bound to an express ad view. */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
