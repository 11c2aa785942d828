/* Stand-in for Shuzilm device-ID SDK (cn.shuzilm.core): not the library's code; only the members this app calls, written from its callers. */
package cn.shuzilm.core;

/** Receives an identifier. */
public interface Listener {
    void handler(String id);
}
