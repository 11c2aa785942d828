/* Stand-in for Tongdun risk SDK (cn.tongdun.mobrisk): not the library's code; only the members this app calls, written from its callers. */
package cn.tongdun.mobrisk;

/** Receives the device risk token ("black box"). */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
