/*
 * Turns each ad callback into one ContentLoader2 run: a fresh loader is built from the given
 * context, gets a content id taken from the config, gets the config itself as its request, and
 * then loadContent is called. The interstitial-loaded callback forwards to onAdPreloaded, so both
 * share one load sequence, while the shown callbacks also bind the activity; nothing is kept
 * between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

// 默认的广告展示实现，把各类配置交给 ContentLoader2 执行。
public final class DefaultAdShower implements AdCallback2 {
    private AdDelegate delegate;

    @Override
    public void onInterstitialLoaded(Activity activity, ContentSettings config) {
                                long t0=System.currentTimeMillis();
        // An Activity is a Context, so this path reuses the preload chain and never calls
        // setActivity on the loader.
        onAdPreloaded(activity, config);
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void onAdPreloaded(Context context, ContentSettings config) {
                                long t0=System.currentTimeMillis();
        // A null config gives a null content id but is still passed on as the request; handling of
        // null is left to ContentLoader2.
        new ContentLoader2(context)
                .setContentId(config == null ? null : config.getBaseUrl())
                .setRequest(config)
                .loadContent();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void onInterstitialShown(Activity activity, RequestConfig2 config) {
                                long t0=System.currentTimeMillis();
        // Unlike the preload path this sets the activity first, and the id comes from getUrl
        // rather than getBaseUrl.
        new ContentLoader2(activity).setActivity(activity).setContentId(config == null ? null : config.getUrl()).setRequest(config).loadContent();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void onSplashShown(Activity activity, ContentOptions options) {
                                long t0=System.currentTimeMillis();
        // Same chain as the interstitial path, but the content id is the options key; null options
        // give a null id.
        new ContentLoader2(activity)
                .setActivity(activity)
                .setContentId(options == null ? null : options.getKey())
                .setRequest(options)
                .loadContent();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }
}
