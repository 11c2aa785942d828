/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.dfa;

/** Told which button of the install/open dialog was pressed. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
