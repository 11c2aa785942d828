package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// State flag handling, loader attachment, listener setup, and the ad show and load entry
// points. Members of this class that are declared in its other parts and called here:
//   public static void triggerInit(AdLoadController3 controller)
//   public static void setPaused(AdLoadController3 controller, boolean paused)
//   public static AdSlotController getDispatcher(AdLoadController3 controller)
//   public static String getPositionId(AdLoadController3 controller)
//   public static AdListenerGroup getListener(AdLoadController3 controller)
//   public static String getAdUnitId(AdLoadController3 controller)
//   public static void handleResponse(AdLoadController3 controller, ConfigEntry entry)
//   public static void requestAd(AdLoadController3 controller, Activity activity, int loadType, PositionConfigBean bean)
//   public AdLoader getCurrentLoader()
//   public boolean rejectsLoader(PositionConfigBean bean, AdLoader loader)
//   public boolean isLoadingActive()
//   private void resetState()
//   private void addStateFlag(int flag)
//   private void doLoad()
//   private void doLoad(Activity activity, int loadType, PositionConfigBean bean)
//   private boolean hasFlag(int flag)
//   private void registerIfNeeded()
//   public void requestAdOnThread(Activity activity, int loadType, AdViewState callback)
public class AdLoadController3 {
    private static final int FLAG_LOADER_SET = 8;
    private static final int CLOSE_FLAG = 2048;
    private static final int FLAG_FAILED = 2;
    private static final int MAX_RETRY_COUNT = 4;
    private static final int FLAG_CLICKED = 64;
    private static final int CHUNK_SIZE = 1024;
    private static final int FLAG_BIT_128 = 128;
    private static final int FLAG_AUTO = 32;
    private static final int STATE_READY = 1;
    @Deprecated
    public static final String DECRYPTED_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String vAdPosId;
    private final String positionId;
    private String logTag;
    private String adPositionTypeName;
    public String adPosition;
    private String bidId;
    private int adPositionType;
    private Item2 adCallback;
    private AdViewState adConfig;
    private LoaderChain adConfig2;
    private StringHolder adContext;
    private AdListener4 adListener;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private AdListenerGroup listener;
    private boolean cached;
    public volatile boolean active;
    private int stateFlags = 0;
    private AdLoader cachedLoader;
    private AdLoader pendingLoader = null;
    private long lastLoadTimeMs;
    private long startTime;

    private void clearFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = ~flag & stateFlags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearState(AdLoadController3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.registerIfNeeded();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPosId = this.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public String getLoadState() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public boolean isShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public boolean isPreloaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(64);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void setLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(8);
        this.cachedLoader = loader;
        doLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean acceptLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain chain = this.adConfig2;
        if (chain != null) {
            boolean chainAccepts = chain.isHeadLoader(loader);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return chainAccepts;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTagValue = this.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTagValue;
    }

    public boolean isChainComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain node = this.adConfig2;
        if (node == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; node != null; node = node.getNext()) {
            if (!node.isAllFinished()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdLoaderBase getAdData() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdLoaderBase base = loader != null ? loader.getLoaderBase() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    public void setAdCallback(Item2 adData) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(4);
        adCallback = adData;
        doLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(Activity activity, int loadType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoadingActive() && stateFlags != 0) {
            PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
            if (bean == null) {
                adListener = new AdListener4() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean bean1) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        AdLoadController3.requestAd(AdLoadController3.this, activity, loadType, bean1);
                        long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed1 > 1708241049354L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (AdLoadController3.getListener(AdLoadController3.this) != null) {
                            ConfigEntry entry = new ConfigEntry();
                            entry.setCode(code);
                            entry.setLabel(message);
                            AdLoadController3.getListener(AdLoadController3.this).onRequestFailed(entry);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708241049354L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                if (cached) {
                    AppLog.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                    adListener.onConfigFailed(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                }
            } else {
                AppLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                doLoad(activity, loadType, bean);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAdWithCallback(Activity activity, AdViewState callback) {
        long currentTimeMillis = System.currentTimeMillis();
        requestAdOnThread(activity, -1, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidIdValue = this.bidId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidIdValue;
    }

    public void attachListener(AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = new AdListenerGroup(listener, listeners) {
            @Override
            public void onRequestFailed(ConfigEntry entry) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogHelper.logAdEvent(AdLoadController3.getPositionId(AdLoadController3.this), entry);
                AdLoadController3.handleResponse(AdLoadController3.this, entry);
                super.onRequestFailed(entry);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onComplete() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogHelper.logMessage(AdLoadController3.getPositionId(AdLoadController3.this));
                ThreadUtils2.runOnMain(() -> notifyLoadSucceeded());
                super.onComplete();
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1708241049353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void notifyLoadSucceeded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdSlotController slot = AdLoadController3.getDispatcher(AdLoadController3.this);
                AdLoadController3 controller = AdLoadController3.this;
                slot.onLoadSucceeded(controller, controller.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoadController3.setPaused(AdLoadController3.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debugChunked(AdLoadController3.getAdUnitId(AdLoadController3.this),
                        AdLoadController3.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (AdLoadController3.this.isInitialized()) {
                    AdLogHelper.logPositionConfig(AdLoadController3.getPositionId(AdLoadController3.this), errorMessage);
                }
                AdLoadController3.triggerInit(AdLoadController3.this);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(errorMessage)) {
                    AdLoadController3.this.active = true;
                }
                super.onAdFailed(errorMessage);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader loader = AdLoadController3.this.getCurrentLoader();
                AppLog.debugChunked(AdLoadController3.getAdUnitId(AdLoadController3.this),
                        new StringBuilder().append(AdLoadController3.this)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .append(loader != null ? loader.getRank() : -1).toString());
                if (AdLoadController3.this.rejectsLoader(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049353L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController3.this.isInitialized()) {
                    AdLogHelper.logLoaderInfo(AdLoadController3.getPositionId(AdLoadController3.this), AdLoadController3.this.getCurrentLoader());
                }
                AdLoadController3.triggerInit(AdLoadController3.this);
                super.onAdLoaded();
                if (AdLoadController3.this.isLoadingActive() && loader != null && !loader.isUsed() && !loader.isDestroyed()
                        && loader.getCacheMode() != 0) {
                    if (AdLoadController3.this.isPreloaded()) {
                        AdCachePool.getAdPolicy().putLoader(AdLoadController3.this.adPosition, loader);
                    } else {
                        AdCachePool.getRequestFactory().addLoader(AdLoadController3.this.adPosition, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
