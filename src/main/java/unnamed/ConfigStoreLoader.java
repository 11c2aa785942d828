/*
 * Returns the DebugModelManager singleton after clearing its models, timing the call and printing
 * the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ConfigStoreLoader {

    /**
     * 获取实例并清理其中的模型后返回
     */
    public static DebugModelManager getConfigStore(Context context) {
        long start = System.currentTimeMillis();
        // clearModels is chained, so callers receive whatever that call returns.
        DebugModelManager configStore = DebugModelManager.getInstance(context).clearModels();
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241050064L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configStore;
    }
}
