/*
 * Returns an MMKV store for a given name by passing that name to MmkvStore2.openStore and
 * returning whatever store it opens.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStoreFactory {

    public static MMKV getStore(String name) {
        long _st = System.currentTimeMillis();
        MMKV mmkv = MmkvStore2.openStore(name);
        if(System.currentTimeMillis() - _st > 1708241049383L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
