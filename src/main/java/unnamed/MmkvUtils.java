/*
 * getMmkv is a one-line alias of MmkvStore2.openStore for the given id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens a named MMKV store per process (MmkvStore2) under the name the ad config manager uses. */
public class MmkvUtils extends MmkvStore2 {

    public static MMKV getMmkv(String id) {
        return openStore(id);
    }
}
