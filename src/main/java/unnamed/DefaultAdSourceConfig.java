/*
 * Both overrides do nothing of their own: doLoad returns at once and the source name is an empty
 * string.
 */
package unnamed;

import android.content.Context;

/**
 * 没有登记的广告源时用的空配置：不加载任何东西
 */
public class DefaultAdSourceConfig extends AdLoaderBase {

    @Override
    public void doLoad(Context ctx, AdConfig2 cfg) {
    }

    @Override
    public String getSourceName() {
        return "";
    }
}
