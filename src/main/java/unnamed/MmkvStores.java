/*
 * get is a one-line alias of MmkvStore2.openStore for the given store id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens a named MMKV store per process (MmkvStore2) under the name the cache manager uses. */
public class MmkvStores extends MmkvStore2 {

    public static MMKV get(String id) {
        return openStore(id);
    }
}
