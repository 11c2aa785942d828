/*
 * Hands out one cached ad instance per source type. loadAd reads the source type from the loader,
 * tests it against four decoded strings in order, and sends anything else to a final default
 * branch. Each branch builds its instance once through a BaseChannel subclass, whose createAd
 * wraps the id in a TimedChannelAd and sets its limit from one counter of the cached AdConfig's
 * waterfallParallelNum, or 1 when none is loaded. The five cache fields are the only state and
 * last as long as the provider, so each limit is fixed when its instance is first created.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdProvider2 {
    // Lazily created instances, one per recognized source
    private AdInstance channelOneCache;
    private AdInstance channelTwoCache;
    private AdInstance channelThreeCache;
    private AdInstance channelFourCache;
    /**
     * Despite its name, this field is filled by the first matched source type and built with
     * PriorityFiveChannel, so its limit comes from counterE; the final else branch fills
     * channelOneCache instead.
     */
    private AdInstance defaultCache;

    /**
     * Returns the cached instance for the loader's source type and creates it on first use. The
     * first decoded string equal to the source type wins, so the order of the checks decides the
     * branch. A source type matching none of the four, null included, lands in the last branch,
     * because equals(null) is false.
     */
    public AdInstance loadAd(AdLoader adLoader) {
        // Start time for the elapsed-time check before each return; the elapsed time is printed
        // only when it exceeds the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adLoader.getAdSource().getSourceType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (this.defaultCache == null) {
                // Built once with PriorityFiveChannel, so the limit is counterE (or 1) as read at
                // this moment; later config changes don't reach the cached instance.
                this.defaultCache = new PriorityFiveChannel(null).createAd(positionId);
            }
            AdInstance adInstance = this.defaultCache;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049338L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInstance;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (this.channelTwoCache == null) {
                // The second match uses PriorityFourChannel, so counterB sets the limit.
                this.channelTwoCache = new PriorityFourChannel(null).createAd(positionId);
            }
            AdInstance adInstance2 = this.channelTwoCache;
            long elapsedTime2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime2 > 1708241049338L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInstance2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (this.channelThreeCache == null) {
                // The third match uses PriorityTwoChannel, so counterC sets the limit.
                this.channelThreeCache = new PriorityTwoChannel(null).createAd(positionId);
            }
            AdInstance adInstance3 = this.channelThreeCache;
            long elapsedTime3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime3 > 1708241049338L) {
                System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInstance3;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (this.channelFourCache == null) {
                // The fourth match uses PriorityThreeChannel, so counterD sets the limit.
                this.channelFourCache = new PriorityThreeChannel(null).createAd(positionId);
            }
            AdInstance adInstance4 = this.channelFourCache;
            long elapsedTime4 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime4 > 1708241049338L) {
                System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInstance4;
        } else {
            // Every unmatched source type shares this one channelOneCache instance, built with
            // PriorityOneChannel and limited by counterA.
            if (this.channelOneCache == null) {
                // The id passed here is a decoded constant rather than positionId, so the shared
                // instance gets the same id whatever source type first reached this branch.
                this.channelOneCache = new PriorityOneChannel(null).createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdInstance adInstance5 = this.channelOneCache;
            long elapsedTime5 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime5 > 1708241049338L) {
                System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInstance5;
        }
    }

    /**
     * This channel's limit is counterA of the loaded request counters, or 1 when no counters are
     * loaded; the str argument is ignored.
     */
    public static final class PriorityOneChannel extends BaseChannel {
        private PriorityOneChannel() {
            super(null);
        }

        @Override
        public int getPriority(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            // getChannelConfig is called twice, once for the null test and once to read the field,
            // and each call reads AdConfigCache afresh.
            int i = getChannelConfig() != null ? getChannelConfig().counterA : 1;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049338L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Public constructor used by AdProvider2, which passes null; the marker is ignored and
         * construction goes through the private one.
         */
        public PriorityOneChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Same shape as PriorityOneChannel, but it reads counterC and falls back to 1.
     */
    public static final class PriorityTwoChannel extends BaseChannel {
        private PriorityTwoChannel() {
            super(null);
        }

        @Override
        public int getPriority(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = getChannelConfig() != null ? getChannelConfig().counterC : 1;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049338L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public PriorityTwoChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Reads counterD and falls back to 1 when no counters are loaded.
     */
    public static final class PriorityThreeChannel extends BaseChannel {
        private PriorityThreeChannel() {
            super(null);
        }

        @Override
        public int getPriority(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = getChannelConfig() != null ? getChannelConfig().counterD : 1;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049337L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public PriorityThreeChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Reads counterB and falls back to 1 when no counters are loaded.
     */
    public static final class PriorityFourChannel extends BaseChannel {
        private PriorityFourChannel() {
            super(null);
        }

        @Override
        public int getPriority(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = getChannelConfig() != null ? getChannelConfig().counterB : 1;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049338L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public PriorityFourChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Reads counterE and falls back to 1; AdProvider2 uses it for the first matched source type.
     */
    public static final class PriorityFiveChannel extends BaseChannel {
        private PriorityFiveChannel() {
            super(null);
        }

        @Override
        public int getPriority(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = getChannelConfig() != null ? getChannelConfig().counterE : 1;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049338L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public PriorityFiveChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Shared base for the five channels. Subclasses supply only getPriority, and createAd turns a
     * position id into a TimedChannelAd with that limit applied.
     */
    public static abstract class BaseChannel implements AdChannel {
        /**
         * Equals the literal 1 that each subclass returns when no counters are loaded; the
         * subclasses don't reference this constant.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private BaseChannel() {
        }

        /** 这个渠道给广告位定的优先级（限制数） */
        public abstract int getPriority(String positionId);

        // Returns the counters from the cached config, or null when none is loaded
        public AdConfig.RequestCounters getChannelConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            // Read on every call, so the counters reflect whatever AdConfigCache holds at that
            // moment.
            AdConfig adSourceList = AdConfigCache.getAdSourceList();
            if (adSourceList != null) {
                AdConfig.RequestCounters requestCounters = adSourceList.waterfallParallelNum;
                if (requestCounters != null) {
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1708241049337L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return requestCounters;
                }
            }
            long elapsedTime2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime2 > 1708241049337L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached when no config is cached or the config has no waterfallParallelNum; the
            // subclasses then use 1.
            return null;
        }

        @Override
        public AdInstance createAd(String positionId) {
            long currentTimeMillis = System.currentTimeMillis();
            AdInstance timedChannelAd = new TimedChannelAd(positionId);
            int priority = getPriority(positionId);
            timedChannelAd.setLimit(priority);
            // The log text joins decoded fragments with positionId and the priority value.
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049337L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timedChannelAd;
        }

        public BaseChannel(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
