/*
 * Start-up preloading service, with separate init and preload entry points that each take a
 * context.
 */
package unnamed;

import android.content.Context;

/**
 * 启动时的预加载服务
 */
public interface AdTemplateFour {

    void init(Context context);

    void preload(Context context);
}
