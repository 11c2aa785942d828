/*
 * Decides whether a configured ad position has a showable ad and hands display off to
 * AdLoaderManager3. canShow inspects the loader from findAvailableLoader, swaps in a replacement
 * from findFirstLoader when the current one is unusable, and re-checks. When no loader is
 * available it falls back to the next LoaderChain link. canLoadAd never permits loading at this
 * level, and showAd passes this object itself to the dispatcher.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader3 extends AdPositionLoader {
    public AdPositionLoader3(AppSettings2 adConfig5, PositionConfigBean positionConfigBean) {
        super(adConfig5, positionConfigBean);
        // The prefix joins groupId, the config label and groupType with decoded text pieces, and
        // is put in front of the info message logged by canShow.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig5.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadAd() {
                long timeInMillis = System.currentTimeMillis();
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049300L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow() {
                long timeInMillis = System.currentTimeMillis();
        AdLoader findAvailableLoader = findAvailableLoader(true);
        if (findAvailableLoader != null) {
            // Because && binds tighter than ||, the loader counts as usable in two cases: it is
            // unshown, unfailed and not a cache loader, or it has neither timed out nor expired.
            // So a shown cache loader that is still fresh passes.
            if (!findAvailableLoader.isShowed() && !findAvailableLoader.isFailed() && !findAvailableLoader.isCacheLoader() || !findAvailableLoader.isTimeout() && !LoaderEntry.isLoaderExpired(findAvailableLoader)) {
                long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
                if (timeInMillis2 > 1708241049300L) {
                    System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is searched with the same cache flag as the rejected loader, so a
            // cache loader is replaced by a cache loader and a non-cache loader by a non-cache
            // one.
            AdLoader findFirstLoader = findFirstLoader(findAvailableLoader.isCacheLoader());
            if (findFirstLoader != null) {
                AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findFirstLoader.getSourceName(), this.enabled);
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Replace the unusable loader with the next one and check again
                detachLoader(findAvailableLoader);
                pushLoader(findFirstLoader);
                // The recursive call repeats the whole check on the pushed loader, including the
                // fallback to the next chain link.
                boolean canShow = canShow();
                long timeInMillis3 = System.currentTimeMillis() - timeInMillis;
                if (timeInMillis3 > 1708241049300L) {
                    System.out.println(timeInMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canShow;
            }
            long timeInMillis4 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis4 > 1708241049300L) {
                System.out.println(timeInMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when no available loader exists; the decision moves to the next link, and a
        // chain without one ends with false.
        LoaderChain loaderChain = this.next;
        if (loaderChain != null) {
            boolean canShow2 = loaderChain.canShow();
            long timeInMillis5 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis5 > 1708241049300L) {
                System.out.println(timeInMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow2;
        }
        long timeInMillis6 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis6 > 1708241049301L) {
            System.out.println(timeInMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
                long timeInMillis = System.currentTimeMillis();
        // Display is handed to AdLoaderManager3 together with this position and the caller's
        // integer argument, unchanged.
        AdLoaderManager3.dispatchLoad(this, activity, i);
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049301L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
