/*
 * Picks one of four LoadStrategy implementations from the loader's flags. Each strategy stores the
 * loader in a different AdCachePool store, under a key read from the AdLoadController3. The flow
 * is createStrategy then strategy.load(config, loader). load logs, sets the position config's note
 * from the store's describe, reports event code 3, writes the loader, and then sets the note again
 * so it reflects the store after the write. The four strategies differ only in which controller
 * getter gives the key and which store and write method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责创建广告加载策略。
 */
public class LoadStrategyFactory {

    /**
     * 根据加载器状态创建对应的加载策略实例。
     *
     * <p>优先级顺序：preload > cached > batch > default
     */
    public static LoadStrategy createStrategy(
            @NonNull final AdLoader loader, final AdLoadController3 loadTarget, final String action) {
        // The loader must be non-null because its flags are read directly.
        long startTime = System.currentTimeMillis();
        LoadStrategy result;
        // Flags are tested in order and the first true one wins. A loader that is both preload and
        // batch gets PreloadLoadStrategy.
        if (loader.isPreload()) {
            result = new PreloadLoadStrategy(loadTarget, action);
        } else if (loader.isCached()) {
            result = new CachedLoadStrategy(loadTarget, action);
        } else if (loader.isBatch()) {
            result = new BatchLoadStrategy(loadTarget, action);
        } else {
            // Used only when none of the three flags is set.
            result = new PlainLoadStrategy(loadTarget, action);
        }
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049336L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ----------------------------------------------------------------------------------

    /**
     * 普通加载策略。
     */
    public static final class PlainLoadStrategy implements LoadStrategy {
        private final String action;
        private final AdLoadController3 loadTarget;

        /**
         * action becomes the tag of the AppLog.info call in load, and loadTarget supplies the
         * storage key.
         */
        public PlainLoadStrategy(final AdLoadController3 loadTarget, final String action) {
            this.loadTarget = loadTarget;
            this.action = action;
        }

        /**
         * The key comes from getAdPosition, and the loader is written with record into the store
         * returned by getRequestFactory.
         */
        @Override
        public void load(final AdPositionConfig adPositionConfig, final AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String adPosition = loadTarget.getAdPosition();
            AppLog.info(action, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

            // The same store object is described before and after the write, so the two notes
            // bracket this loader's insertion.
            AdCachePool adPolicy = AdCachePool.getRequestFactory();

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            // Reported with code 3 after the first note is set and before the loader is stored.
            // The note set after the write then replaces the earlier one.
            EventReporter4.reportErrorSubdivision(adPositionConfig, adPosition, 3, loader.getPositionId());

            // write ad
            adPolicy.record(adPosition, loader);

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049336L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ----------------------------------------------------------------------------------

    /**
     * 缓存加载策略。
     */
    public static final class CachedLoadStrategy implements LoadStrategy {
        private final String action;
        private final AdLoadController3 loadTarget;

        /**
         * Keeps the controller whose getSequence value is used as the storage key.
         */
        public CachedLoadStrategy(final AdLoadController3 loadTarget, final String action) {
            this.loadTarget = loadTarget;
            this.action = action;
        }

        /**
         * The key comes from getSequence, and the loader goes into the session registry through
         * storeLoader.
         */
        @Override
        public void load(final AdPositionConfig adPositionConfig, final AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String adPosition = loadTarget.getSequence();
            AppLog.info(action, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

            // Uses a different store from the plain strategy, so a loader recorded here is not in
            // the request-factory store.
            AdLoaderRegistry2 adPolicy = AdCachePool.getSessionRegistry();

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            EventReporter4.reportErrorSubdivision(adPositionConfig, adPosition, 3, loader.getPositionId());

            // write ad
            adPolicy.storeLoader(adPosition, loader);

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049336L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ----------------------------------------------------------------------------------

    /**
     * 批量加载策略。
     */
    public static final class BatchLoadStrategy implements LoadStrategy {
        private final String action;
        private final AdLoadController3 loadTarget;

        /**
         * Keeps the controller whose getLoadState value is used as the storage key.
         */
        public BatchLoadStrategy(final AdLoadController3 loadTarget, final String action) {
            this.action = action;
            this.loadTarget = loadTarget;
        }

        /**
         * The key comes from getLoadState, and the loader goes into the session pool through
         * setLoader.
         */
        @Override
        public void load(final AdPositionConfig adPositionConfig, final AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String adPosition = loadTarget.getLoadState();
            AppLog.info(action, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

            LoaderRegistry adPolicy = AdCachePool.getSessionPool();

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            // Same order as the other strategies: first note, event code 3, write, then the note
            // refreshed after the write.
            EventReporter4.reportErrorSubdivision(adPositionConfig, adPosition, 3, loader.getPositionId());

            // write ad
            adPolicy.setLoader(adPosition, loader);

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049335L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ----------------------------------------------------------------------------------

    /**
     * 预加载策略。
     */
    public static final class PreloadLoadStrategy implements LoadStrategy {
        private final String action;
        private final AdLoadController3 loadTarget;

        /**
         * Keeps the controller whose getStatusText value is used as the storage key.
         */
        public PreloadLoadStrategy(final AdLoadController3 loadTarget, final String action) {
            this.action = action;
            this.loadTarget = loadTarget;
        }

        /**
         * The key comes from getStatusText, and the loader goes into the store from getAdPolicy
         * through put.
         */
        @Override
        public void load(final AdPositionConfig adPositionConfig, final AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String adPosition = loadTarget.getStatusText();
            AppLog.info(action, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

            // Each strategy reads its key from a different controller getter, so one controller
            // can store loaders under different keys depending on the chosen strategy.
            AdLoaderCache adPolicy = AdCachePool.getAdPolicy();

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            EventReporter4.reportErrorSubdivision(adPositionConfig, adPosition, 3, loader.getPositionId());

            // write ad
            adPolicy.put(adPosition, loader);

            // update state
            adPositionConfig.setNote(adPolicy.describe(adPosition));
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049336L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
