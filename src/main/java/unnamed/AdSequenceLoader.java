/*
 * Turns the position's ad config into priced candidates and leaves the remaining load, sort and
 * rank steps to AdWaterfallLoader. buildCandidates resolves each item's platform to a zone through
 * findPlatformZone, which reads the controller's resultsMap, then matches the item's eCPM within
 * that zone; items that fail are logged and dropped. The zone and matched measure kept on each
 * AdCandidate are handed to its loader in bindLoader, and logLoadedAds reports the candidate count
 * to AdStats. Every method except the constructor times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdSequenceLoader extends AdWaterfallLoader {

    /**
     * Second reference to the controller that is also passed to super; findPlatformZone reads its
     * resultsMap of platform zones.
     */
    public AbstractAdController adManager;

    public AdSequenceLoader(AbstractAdController adManager, PositionConfigBean positionConfig, AppSettings2 appSettings, boolean isCatchPool) {
        super(adManager, positionConfig, appSettings, isCatchPool);
        this.adManager = adManager;
    }

    /**
     * Builds one candidate per config item that has a zone, a matching range and a price not below
     * the zone floor, keeping config order; a null or empty config yields an empty list.
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long jStartTime = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            //transfer data
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                double ecpmPrice = configItem.getEcpmPrice();
                // A platform missing from the map falls back to a shared default entry, but zone
                // can still be null, for example when that entry is missing too.
                RegionLookup.Zone zone = findPlatformZone(configItem.getAdPlatform());
                Catalog.Measure matchScore = null;

                if (zone != null) {
                    // Only called with a non-null zone; a null result means no range of this zone
                    // matched ecpmPrice.
                    matchScore = RegionLookup.findMatchingRange(ecpmPrice, zone);
                }
                // A null match covers two cases, no zone at all and a zone without a matching
                // range; both skip the item after an optional warning, and only the second warning
                // can include zone.offset.
                if (matchScore == null){
                    // 查询价格匹配级数失败
                    if (zone == null) {
                        if (AppLog.isEnabled()) {
                            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        continue;
                    }
                    if (AppLog.isEnabled()) {
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                // Here zone is always non-null, because matchScore is only set when a zone exists.
                // A positive zone.start acts as a price floor: with start 5.0 an item priced 3.0
                // is skipped even though a range matched, while a start of 0 or below turns the
                // check off. This warning is written without the isEnabled check.
                if (zone.start > 0 && ecpmPrice < zone.start) {
                    AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone.start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The candidate carries the zone and measure so bindLoader can later push them
                // onto the ad loader.
                AdCandidate adCandidate = new AdCandidate();
                adCandidate.zone = zone;
                adCandidate.item = configItem;
                adCandidate.measure = matchScore;
                candidates.add(adCandidate);
                if (AppLog.isEnabled()) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchScore.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchScore.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // Elapsed time is printed only when it exceeds the fixed threshold; every method below
        // closes with the same step.
        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public List loadCandidates(List candidates) {
        long jStartTime = System.currentTimeMillis();
        // Apart from timing, a straight pass-through to the parent, as are the sort, rank, load
        // and log-info overrides.
        List rst = super.loadCandidates(candidates);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long jStartTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List sortCandidates(List candidates, Comparator comparator) {
        long jStartTime = System.currentTimeMillis();
        List rst = super.sortCandidates(candidates, comparator);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    public void logLoadedAds(List<AdCandidate> candidates) {
        long jStartTime = System.currentTimeMillis();
        super.logLoadedAds(candidates);

        // Runs after the parent's own logging and records the list size under CANDIDATE_COUNT.
        AdStats.getInstance().record(AdStats.CANDIDATE_COUNT, candidates.size());

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List rankByEcpm(List candidates) {
        long jStartTime = System.currentTimeMillis();
        List rst = super.rankByEcpm(candidates);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long jStartTime = System.currentTimeMillis();
        super.bindLoader(candidate, loader);
        // Must follow the parent binding so the loader receives the zone and measure chosen for
        // this candidate in buildCandidates.
        loader.setPriceZone(candidate.zone, candidate.measure);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdLoadCallback callback) {
        long jStartTime = System.currentTimeMillis();
        super.loadAds(callback);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String logPrefix, String logTag) {
        long jStartTime = System.currentTimeMillis();
        super.setLogInfo(logPrefix, logTag);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a platform name against the controller's resultsMap, swapping in the shared default
     * key when the name is absent; the result is null if the chosen key maps to nothing.
     */
    public RegionLookup.Zone findPlatformZone(String str) {
        long jStartTime = System.currentTimeMillis();

        String adPlatform = str;
        // unknown platforms fall back to a shared default entry
        if (!this.adManager.resultsMap.containsKey(str)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        RegionLookup.Zone zone = this.adManager.resultsMap.get(adPlatform);
        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049309L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zone;
    }
}
