/*
 * Opens MMKV key-value stores whose IDs start with a per-process prefix, so different processes
 * can get separate stores for the same base key. The prefix is worked out from the current process
 * name on the first call and kept in a static field for all later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore2 {

    /**
     * Null until resolveProcessName first runs. After that it is either empty or derived from the
     * process name, and it is never recomputed.
     */
    private static String processName = null;

    public static MMKV openStore(String baseKey) {
        long i = System.currentTimeMillis();
        // This must run before mmkvWithID. If processName were still null, the concatenation would
        // start the ID with the text "null".
        resolveProcessName();
        MMKV store = MMKV.mmkvWithID(processName + baseKey);
        i = System.currentTimeMillis() - i;
        // Elapsed milliseconds are printed only when they exceed this constant. Every method in
        // these files closes with the same pattern.
        if (i > 1708241049655L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    private static void resolveProcessName() {
        long i = System.currentTimeMillis();
        if (processName != null) {
            i = System.currentTimeMillis() - i;
            if (i > 1708241049655L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String pName = ProcessUtils.getCurrentProcessName();
        // A process name without the marker gets an empty prefix, so the store ID is just baseKey.
        if (!pName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
            i = System.currentTimeMillis() - i;
            if (i > 1708241049655L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression. The rewritten name then
        // gets a fixed suffix to form the prefix.
        processName = pName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        i = System.currentTimeMillis() - i;
        if (i > 1708241049655L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
