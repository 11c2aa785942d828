/*
 * Adapts the position-based ad loader so that it accepts every load request but never reports
 * itself ready to show and never refreshes. Its real work is in two places. appendLoader lets
 * through only loaders that report themselves cacheable. notifyAdLoaded caches each loaded loader
 * under the current ad position. When an observable is attached, it also detaches the loader from
 * the chain and pushes it before the parent's handling runs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ConfigurableAdLoader extends PositionAdLoader {
    public ConfigurableAdLoader(AppSettings2 config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        // Built after the super constructor has run, so the prefix can include the group id, the
        // config label and the group type, in that order.
        this.logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + config.getLabel() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.groupType + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public boolean canLoadAd() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
// Returns true on every path, so this loader never vetoes a load request.
return true;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
// Returns false on every path, so callers asking this loader whether it can show get a refusal.
return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
}

    @Override
    public boolean refreshLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
// Returns false on every path: refreshing through this loader is never reported as done.
return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Loaders that are not cacheable are only logged and skipped
        if (!loader.isCacheable()) {
            AppLog.info(this.logTag, this.logPrefix + loader + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
// Returns before the parent's append, so a non-cacheable loader is never added to the parent's
// collection.
return;
        }
        // Only cacheable loaders reach the parent's append logic.
        super.appendLoader(loader);
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
}

    @Override
    public void notifyAdLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.enabled);
        // With no observable, the loader is only cached under the current position. With one, it
        // is detached from the chain, then cached, then pushed.
        if (this.adObservable == null) {
            this.cacheLoader(this.adPosition, loader);
        } else {
            this.logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The detach must come before caching and pushing, so the loader is pulled from its
            // chain before it is handed on.
            this.removeFromChain(loader, false);
            this.cacheLoader(this.adPosition, loader);
            this.pushLoader(loader);
        }
        // Runs after caching in both branches, so the parent's handling sees the loader already
        // stored for this position.
        super.notifyAdLoaded(loader);
        long end = System.currentTimeMillis();
    if (end-start > 1708241049300L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
}
}
