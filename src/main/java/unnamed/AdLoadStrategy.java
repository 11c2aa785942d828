/*
 * Defines an ad-position loader that accepts every load request but never reports itself ready to
 * show, so a loaded ad is only cached and, when an observer is attached, passed on. A log prefix
 * is built once from the group id, the config label and the group type, and is reused in the log
 * lines of appendLoader and notifyAdLoaded. appendLoader screens out loaders whose isValid is
 * false before the superclass sees them. notifyAdLoaded either caches a finished loader directly
 * or, with an observer present, takes it out of the chain, caches it and pushes it onward, then
 * notifies the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategy extends AdPositionLoader {

    public AdLoadStrategy(AppSettings2 adConfig, PositionConfigBean item) {
        super(adConfig, item);
        // logPrefix is built after super(...) returns, so it captures groupId and groupType as
        // they stand at that moment; later changes to those fields do not reach it.
        this.logPrefix = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(this.groupId)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(adConfig.getLabel())
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(this.groupType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
    }

    @Override
    public boolean canLoadAd() {
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int adCount) {
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean refreshLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!loader.isValid()) {
            Logger2.info(this.logTag, this.logPrefix + loader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long executeTime =
                    System.currentTimeMillis() - startTime;
            boolean execute = executeTime > 1708241049301L;
            if (execute) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        } else {
            super.appendLoader(loader);
        }

        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger2.logInfo(this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.enabled);
        if (this.adObservable == null) {
            cacheLoader(this.adPosition, loader);
        } else {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            cacheLoader(this.adPosition, loader);
            pushLoader(loader);
        }

        super.notifyAdLoaded(loader);
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241049301L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
