package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 */
public class AdLoadController3 {
    private static final int STATE_READY = 1;
    private static final int FLAG_EXTRA = 16;
    private static final int FLAG_FAILED2 = 2;
    @Deprecated
    public static final String DECRYPTED_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_FAILED = 4;
    private static final int FLAG_CLICKED = 1024;
    private static final int CLOSE_FLAG = 2048;

    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private Context context;
    /** 广告位逻辑ID */
    private final String positionId;
    private String vAdPosId;
    private AdViewState adConfig;
    private StringHolder adContext;
    private AdListener4 adListener;
    private final AtomicBoolean loading = new AtomicBoolean();
    private boolean initialized;
    private long requestStartTime;
    private long lastLoadTimeMs;
    private LoaderChain adConfig2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private BottomAdPoolEntry adStrategy;
    private long lastUpdateTime;
    private final AdSlotController reporter;
    private AdListenerGroup listener;
    private String bidId;
    private boolean cached;
    private Item2 adCallback;
    private AdLoader cachedLoader;
    private int stateFlags = 0;
    private int loadCount;
    private String logTag;
    private final String adUnitKey;
    private final AtomicBoolean busy;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    private void startAdRequest(final PositionConfigBean bean, final AdLoader
            loader, final String code) {
        long startTime = System.currentTimeMillis();
        AppSettings2 settings = new AppSettings2();
        settings.setOwner(this);
        settings.setTitle(positionId);
        settings.setListener(listener);
        settings.setContext(context);
        settings.setConfig(adConfig);
        settings.setLabel(bean.getStgId());
        settings.setLimit(bean.getAdPositionType());
        settings.setTag(code);
        settings.setPriority(loader.getLoadMode() == 0 ? 0 : 1);

        AdLoadController3 currentController = loader.getAdLoadController();
        if (currentController != null) {
            currentController.initialized = true;
            if (!currentController.hasFlag4() && !currentController.isPreloaded()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatBean().setHint(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getStatBean().setHint(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (currentController.isPreloaded()) {
                loader.getStatBean().setTitle3(bean.getModuleId());
                loader.getStatBean().setPrefix2(bean.getModuleName());
                loader.getStatBean().setAdPosName(bean.getAdPosName());
                loader.getStatBean().setAdPositionType(bean.getAdPositionType());
                loader.getStatBean().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        adConfig2 = CascadeAd.create(settings, loader);
        initialized = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadState());
        reporter.applyFallbackStrategy(bean);

        adConfig2.onTimeout();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void dispatchResultAsync() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(AdLoadController3.this::handleResult);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void startLoadRequest(final PositionConfigBean bean, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppSettings2 settings = new AppSettings2();
        settings.setOwner(this);
        settings.setTitle(positionId);
        settings.setListener(listener);
        settings.setContext(context);
        settings.setConfig(adConfig);
        settings.setLabel(bean.getStgId());
        settings.setLimit(bean.getAdPositionType());
        settings.setPriority(loader.getLoadMode() == 0 ? 0 : 1);
        settings.setTag(loader.getTag());

        adConfig2 = CascadeAd.create(settings, loader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadState());
        reporter.applyStrategy(bean);

        adConfig2.onTimeout();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void runDeferredTask() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(AdLoadController3.this::performDeferredTask);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static String setPositionKey(AdLoadController3 adLoadController, String str) {
        long startTime = System.currentTimeMillis();
        adLoadController.vAdPosId = str;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return str;
    }

    public static AdListener4 getCallback(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        AdListener4 iAdListener = adLoadController.adListener;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return iAdListener;
    }

    public static AdSlotController getDispatcher(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        AdSlotController adEventDispatcher = adLoadController.reporter;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return adEventDispatcher;
    }

    private void reportChainStatus(final String sessionId) {
        long startTime = System.currentTimeMillis();
        LoaderChain base = adConfig2;
        boolean isCascadeExecutor = base instanceof AdLoadController2;
        int flag1 = 0;
        int flag2 = 0;
        // 遍历加载链，记录是否存在少于两个加载器的节点与至少两个加载器的节点
        while (base != null) {
            if (base.countLoaders() < 2) {
                if (flag1 == 0) {
                    flag1 = 1;
                }
            } else {
                if (flag2 == 0) {
                    flag2 = 1;
                }
            }
            if (flag1 != 0 && flag2 != 0) {
                break;
            }
            base = base.getNext();
        }
        String status;
        if (flag2 != 0) {
            status = isCascadeExecutor ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            status = isCascadeExecutor ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        getSlotState(sessionId).setTitle(status);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void handleResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String sessionId = EventReporter4.getSessionId();
            getSlotState(sessionId).setTimestamp(lastLoadTimeMs);
            if (highEcpmItem.isSuccess()) {
                new AdFailureListener(this, sessionId).onSuccess(highEcpmItem);
            } else {
                new AdFailureListener(this, sessionId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static boolean isCached(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        boolean z = adLoadController2.cached;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return z;
    }

    public static String getPositionId(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        String pid = adLoadController.positionId;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return pid;
    }

    public static void startLoad(AdLoadController3 adLoadController2, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoadController2.startLoadRequest(positionConfigBean, adLoader);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static void triggerInit(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        adLoadController2.cancelPending();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void registerIfNeeded() {
        long startTime = System.currentTimeMillis();
        busy.compareAndSet(true, false);
        if (!cached) {
            AdWaitQueue.getInstance().failWaiters(this);
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static void launchAdRequest(AdLoadController3 adLoadController2, PositionConfigBean positionConfigBean, AdLoader adLoader, String str) {
        long startTime = System.currentTimeMillis();
        adLoadController2.startAdRequest(positionConfigBean, adLoader, str);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void reportRequest(PositionConfigBean bean, int status) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig report = new AdPositionConfig();
        if (adConfig != null) {
            report.setSlotId(adConfig.getSlotId2());
            report.setPositionId(positionId);
            report.setTitle2(adConfig.getSlotId2());
            report.setPayload(adConfig.getExtras());
        }

        if (bean == null) {
            bean = AdConfigCache.getPositionConfig(positionId);
        }

        if (bean != null) {
            report.setCpAdPosId(bean.getCpAdPosId());
            report.setVAdPosId(bean.getVAdPosId());
            report.setVadPosName(bean.getVadPosName());
            report.setAdPosName(bean.getAdPosName());
            report.setAdPositionType(bean.getAdPositionType());
            report.setAdPositionTypeName(bean.getAdPositionTypeName());
            report.setConfigVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            report.setStgName(status + "");
            report.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setSummary(bean.getStgId());
            report.setStgNameValue(bean.getStgName());
            report.setBannerText(bean.getCrowdId());
            report.setTitle3(bean.getModuleId());
            report.setPrefix2(bean.getModuleName());
            report.setMaxItems(bean.getEcpmLimit());
            report.setBidId(bidId);
        }
        EventReporter4.reportEvent(report, fetchStatsSnapshot(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void dispatchResponse(final ConfigEntry item) {
        long startTime = System.currentTimeMillis();
        reporter.onLoadResult(this, getCurrentLoader(), item);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void addStateFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags = flag | stateFlags;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049355L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    private void fillReportType(final AdPositionConfig report, final RequestRecord info) {
        long startTime = System.currentTimeMillis();
        report.setKind(info.getBody());
        if (hasFlag4()) {
            report.setIndex(3);
        } else if (isPreloaded()) {
            report.setIndex(4);
        } else if (isReady() || isExpired()) {
            if (isShowing()) {
                report.setIndex(1);
            } else if (hasFlag512()) {
                report.setIndex(2);
            } else if (hasFlag2048()) {
                report.setIndex(2);
            } else {
                report.setIndex(0);
            }
        } else {
            report.setIndex(0);
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static void handleResponse(AdLoadController3 adLoadController2, ConfigEntry item) {
        long startTime = System.currentTimeMillis();
        adLoadController2.postLoad(item);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    public static LoaderChain getChain(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        LoaderChain chain = adLoadController2.adConfig2;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return chain;
    }
}
