/*
 * Builds an ad waterfall for one placement and hands the loaded candidates back through a
 * callback. loadAds runs loadAndNotify through TaskRunner2.runNow. That method wraps each position
 * config item in an AdCandidate, sorts the candidates by eCPM, highest first, and gives equal
 * adjacent prices a shared rank. It then asks AdRequestFactory for a platform loader per candidate
 * and posts the surviving list to the callback with TaskRunner2.runOnMain. Every loader that is
 * created is also registered with a SourceBinder and appended to the shared LoaderChain.
 * setLogInfo and setPositionConfig change state that later loads read.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdWaterfallLoader implements BatchLoader {

    /**
     * Public mutable state: positionConfig and preloadEnabled feed each later load, while logTag
     * and logPrefix stay null until setLogInfo runs, so log lines then start with the text null.
     */
    public AppSettings2 listBuilder;
    public LoaderChain requestContext;
    public String logTag;
    public String logPrefix;
    public PositionConfigBean positionConfig;
    public boolean preloadEnabled;

    public AdWaterfallLoader(LoaderChain context, PositionConfigBean positionConfig,
                             AppSettings2 builder, boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        this.positionConfig = positionConfig;
        this.requestContext = context;
        this.listBuilder = builder;
    }

    private void loadAndNotify(final AdLoadCallback<List<AdCandidate>> callback) {
        long s = System.currentTimeMillis();
        Logger2.debugChunked(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The order matters: rankByEcpm gives equal prices one rank only when they are adjacent,
        // so it needs the list already sorted by descending price.
        List<AdCandidate> candidates =
                rankByEcpm(sortCandidates(buildCandidates(), new EcpmComparator()));
        Logger2.debugChunked(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                + candidates.size());
        // result is captured by the Runnable below, so the callback receives the unmodifiable list
        // built by loadCandidates, in ranked order.
        final List<AdCandidate> result = loadCandidates(candidates);
        // deliver the loaded candidates on the main thread
        TaskRunner2.runOnMain(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                callback.onResult(result);
                long e = System.currentTimeMillis();
                long r = e - s;
                if (r > 1708241049316L) {
                    System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Elapsed time is printed only when it passes the fixed threshold; the same timing pattern
        // wraps each method here.
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the final unmodifiable list, but logs only the fixed message and does not read its
     * entries.
     */
    public void logLoadedAds(List<AdCandidate> loadedCandidates) {
        long s = System.currentTimeMillis();
        Logger2.debugChunked(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> list) {
        long s = System.currentTimeMillis();
        int rank = 0;
        // -999 is the start value, so the first candidate's price normally differs from it and
        // gets rank 1.
        double ecpm, lastEcpm = -999;
        for (AdCandidate candidate : list) {
            ecpm = candidate.item.getEcpmPrice();
            if (lastEcpm != ecpm) {
                rank++;
            }
            candidate.rank = rank;

            if (Logger2.isEnabled()) {
                Logger2.debugChunked(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                        + candidate.item.getAdId()
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + rank);
            }

            lastEcpm = ecpm;
        }
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        long s = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> lst = positionConfig.getAdConfig();
        AdCandidate candidate;
        if (lst != null && lst.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : lst) {
                candidate = new AdCandidate();
                candidate.item = item;
                candidates.add(candidate);
            }
        }
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long s = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the candidate's rank onto the loader and links the loader back to the candidate. It
     * must run after rankByEcpm, or the loader gets the default rank.
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long s = System.currentTimeMillis();
        loader.rank = candidate.rank;
        candidate.loader = loader;
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        long s = System.currentTimeMillis();
        logPrefix = prefix;
        logTag = tag;
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdRequestFactory.loadItem and returns its result whether or not a loader was
     * made. Callers must check loadResult.loader themselves; the filtered flag and message travel
     * in the same result.
     */
    public AdRequestFactory.LoadResult requestAd(PositionConfigBean.PositionConfigItem item,
                                    AdConfig.PositionAdTypeConfig sourceConfig,
                                    AdRequestFactory.LoadParams builder,
                                    @Nullable AdLoadListener loadListener) {
        long s = System.currentTimeMillis();
        AdRequestFactory.LoadResult loadResult = AdRequestFactory.loadItem(builder, item, sourceConfig, loadListener);
        if (loadResult.loader != null) {
            // 具体平台加载器
            long e = System.currentTimeMillis();
            long r = e - s;
            if (r > 1708241049316L) {
                System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        // 未加载成功
        if (!TextUtils.isEmpty(loadResult.message)) {
            Logger2.debugChunked(logTag, logPrefix + loadResult.message);
        }
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    @Override
    public void loadAds(@MainThread final AdLoadCallback<List<AdCandidate>> callback) {
        long s = System.currentTimeMillis();
        TaskRunner2.runNow(new Runnable() {
            @Override
            public void run() {
                loadAndNotify(callback);
            }
        });
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the one parameter object that loadCandidates shares across every candidate request.
     * It reads placement, context and ad manager data from requestContext, and
     * requestContext.adManager must be non-null. biddingEnabled is taken from preloadEnabled.
     */
    public AdRequestFactory.LoadParams buildLoadConfig() {
        long s = System.currentTimeMillis();
        AdRequestFactory.LoadParams loadConfig = new AdRequestFactory.LoadParams();
        final LoaderChain context = requestContext;
        loadConfig.requestKey = context.placementId;
        loadConfig.biddingEnabled = preloadEnabled;
        loadConfig.appContext = context.context;
        loadConfig.positionConfig = positionConfig;
        loadConfig.adContext = context.adManager;
        loadConfig.callback = context.adManager.getAdContext();
        loadConfig.requestTime = requestContext.adManager.getRequestTime();
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loadConfig;
    }

    @Override
    public List<AdCandidate> loadCandidates(List<AdCandidate> candidates) {
        long s = System.currentTimeMillis();
        Logger2.debugChunked(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        List<AdCandidate> loadedCandidates = new ArrayList<>();
        AdLoader loader;
        AdConfig.PositionAdTypeConfig sourceConfig = ConfigManager.getInstance().getSourceConfig(positionConfig.getAdPositionType());
        // When filtering is on, a PlatformBlockFilter is passed as the load listener for every
        // request; otherwise the listener is null.
        PlatformBlockFilter blockFilter = ConfigManager2.isFilterEnabled() ? (new PlatformBlockFilter()) : null;
        SourceBinder sourceBinder = new SourceBinder(requestContext.adManager.getSlotId());
        AdRequestFactory.LoadParams loadConfig = buildLoadConfig();
        boolean hasFiltered = false;
        for (AdCandidate candidate : candidates) {
            AdRequestFactory.LoadResult loadResult = requestAd(candidate.item, sourceConfig, loadConfig, blockFilter);
            // The flag is sticky: once any result reports filtered it stays true. A single toast
            // is then shown after the loop, not one per candidate.
            hasFiltered = loadResult.filtered || hasFiltered;
            loader = loadResult.loader;
            if (loader == null) {
                continue;
            }
            // Binding happens before attachLoader and appendLoader, so registered loaders already
            // carry their rank.
            bindLoader(candidate, loader);
            loadedCandidates.add(candidate);

            sourceBinder.attachLoader(loader);
            // 添加加载器
            requestContext.appendLoader(loader);
        }

        if (hasFiltered) {
            Toast.makeText(ConfigManager2.getApplication(),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        // Logging covers only candidates that got a loader, so candidate.loader is non-null here.
        if (Logger2.isEnabled() && loadedCandidates.size() > 0) {
            for (AdCandidate candidate : loadedCandidates) {
                Logger2.info(logTag, logPrefix + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                        + candidate.item.getAdId()
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + candidate.loader.getDescription()
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + candidate.loader.rank
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        // The returned view is read-only, so the callback and logLoadedAds cannot add or remove
        // candidates.
        List<AdCandidate> result = Collections.unmodifiableList(loadedCandidates);
        logLoadedAds(result);
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates,
                                            Comparator<AdCandidate> comparator) {
        long s = System.currentTimeMillis();
        Collections.sort(candidates, new EcpmComparator());
        long e = System.currentTimeMillis();
        long r = e - s;
        if (r > 1708241049316L) {
            System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * Orders candidates by item eCPM, highest first, so the best-paying sources head the
     * waterfall.
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        @Override
        public int compare(AdCandidate candidate1, AdCandidate candidate2) {
            long s = System.currentTimeMillis();
            int result = compareEcpm(candidate1, candidate2);
            long e = System.currentTimeMillis();
            long r = e - s;
            if (r > 1708241049315L) {
                System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns 0 only when both arguments are the same object. Otherwise it returns -1 when the
         * first price is higher and 1 in every other case. For example, prices 3.0 and 2.0 give
         * -1, and 2.0 and 3.0 give 1.
         */
        public int compareEcpm(AdCandidate candidate1, AdCandidate candidate2) {
            long s = System.currentTimeMillis();
            double ecpm1 = candidate1.item.getEcpmPrice();
            double ecpm2 = candidate2.item.getEcpmPrice();
            if (candidate1 == candidate2) {
                long e = System.currentTimeMillis();
                long r = e - s;
                if (r > 1708241049315L) {
                    System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int temp = ecpm1 > ecpm2 ? -1 : 1;
            long e = System.currentTimeMillis();
            long r = e - s;
            if (r > 1708241049315L) {
                System.out.println(r + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }
}
