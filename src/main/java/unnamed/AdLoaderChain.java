/*
 * Acts as one link in a chain of ad loaders for a configured position. It never reports that it
 * can load, and it only decides whether a cached loader can be shown. canShow takes an available
 * loader from the parent class. If that loader has been consumed and has expired, canShow swaps it
 * for a fallback loader and checks again. If no loader is available, it defers to the next link.
 * showAd passes the actual display to AdLoaderManager3.dispatchLoad.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain extends PositionAdLoader {

    public AdLoaderChain(AppSettings2 adRecord, PositionConfigBean positionConfigBean) {
        super(adRecord, positionConfigBean);
        // Combines groupId, the record's label and groupType into the prefix used by the fallback
        // log line in canShow.
        logPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + groupId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adRecord.getLabel() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + groupType + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadAd() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049300L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever the state of the loaders.
        return false;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        AdLoader loader = findAvailableLoader(true);
        if (loader != null) {
            // Stale means consumed (shown, used or shared) and also expired, either by the
            // loader's own flag or by LoaderEntry.isLoaderExpired. Example: shown and not expired
            // returns true, while shown and expired goes to the fallback.
            if ((loader.isShown() || loader.isUsed() || loader.isShared())
                    && (loader.isExpired() || LoaderEntry.isLoaderExpired(loader))) {
                // Swap the current loader for a fallback one and check again
                AdLoader fallbackLoader = findFirstLoader(loader.isShared());
                if (fallbackLoader != null) {
                    AppLog.log(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fallbackLoader.getDescription(), enabled);
                    logBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The stale loader is removed before the fallback is pushed, so the recursive
                    // canShow sees the fallback rather than the same loader again.
                    removeLoader(loader);
                    pushLoader(fallbackLoader);
                    boolean result = canShow();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049300L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049300L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // A stale loader with no fallback gives false without consulting the next link.
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049300L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (next != null) {
            // The next link is asked only when this link has no available loader, and a null next
            // ends the chain with false.
            boolean result = next.canShow();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049300L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049300L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        // The activity and the int argument are passed through unchanged, and canShow is not
        // checked here.
        AdLoaderManager3.dispatchLoad(this, activity, i);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049300L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
