/*
 * Parses a stored JSON string into a BottomAdPoolConfig, passes it to an optional callback, and
 * prints the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class AdPoolConfigLoader {

    /**
     * Decoded once per loader, so every load call parses the same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(BidCallback<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();

        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson,BottomAdPoolConfig.class);

        // A null callback is skipped, but parsing still happens.
        if(callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }

        // The measured time includes the callback's own run, since it finishes before this point.
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1708241049315L) {
            System.out.println("" + costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
