package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告管理器
 * 实现加载广告的逻辑
 */
public class AdLoadController3 {

    //当前位置
    private final String positionId;

    //日志标签
    private String logTag;

    public String adPosition;

    //广告加载器链
    private LoaderChain tail;

    //广告缓存配置
    private AdLoaderBase2 adCache;

    //广告报表
    private AdReportData adCallback;
    private AdCallback adConfig;
    private final AdSlotController reporter;

    //上下文信息：
    private Context context;
    private StringBuilder logBuilder;
    private int adPositionType;

    private boolean cached;
    private boolean initialized;

    private int stateFlags=0;

    //本地广告加载状态
    private boolean loadFailed = false;
    private AdListener adListener;
    // 缓存的广告实例
    private AdLoader cachedLoader = null;

    private AdLoader pendingLoader;

    public boolean hasFlag16() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(16);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag4() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(4);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void reloadWithMode16() {
        long elapsed = System.currentTimeMillis();
        addStateFlag(16);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(512);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void resetLoaderStateTwo() {
        long elapsed = System.currentTimeMillis();
        resetState();
        addStateFlag(2);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int countChainNodes() {
        long elapsed = System.currentTimeMillis();
        LoaderChain current = tail;
        if (current instanceof AdLoadController2) {
            AdLoadController2 last = (AdLoadController2) current;
            current = last.getSuccessor();
        }
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    public boolean hasFlag128() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(128);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public Double getPrice() {
        long elapsed = System.currentTimeMillis();
        if (adCallback == null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049355L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        Double adIllFee = adCallback.getPrice();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return adIllFee;
    }

    public RequestRecord fetchStatsSnapshot() {
        long elapsed = System.currentTimeMillis();
        RequestRecord record = reporter.getRecord();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return record;
    }

    public void loadAd(Activity activity) {
        long elapsed = System.currentTimeMillis();
        requestAdOnThread(activity, -1, null);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void resetLoaderStateOne() {
        long elapsed = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringCodec.decode(new byte[]{},
                new byte[]{}));
        resetState();
        addStateFlag(1);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isInitialized2() {
        long elapsed = System.currentTimeMillis();
        boolean result = initialized;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag2048() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void onLoaderReady() {
        long elapsed = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
        onLoaderSelected(current);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        long elapsed = System.currentTimeMillis();
        AdLoader activeLoader = tail != null ? tail.getSelectedLoader() : null;
        // 记录当前加载器信息
        if (activeLoader != null) {
            AppLog.info(StringCodec.decode(new byte[]{},
                    new byte[]{}), StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSource() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getAdPositionId() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getEcpm() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getPriority() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getWeight() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getStatus() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSessionId() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + tail.getDescription());
        }
        // 标记为加载失败时，若没有加载器或加载器不可用，重新选择加载器
        if ((loadFailed && (activeLoader == null || activeLoader.isInvalid()))) {
            activeLoader = findBestLoader();
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return activeLoader;
    }

    public void reinitialize() {
        long elapsed = System.currentTimeMillis();
        resetState();
        addStateFlag(512);
        addStateFlag(32);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int countLoadersFor(String positionId) {
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        int count = record.getLoaderCount();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    public boolean isLoaderActive(String positionId) {
        long elapsed = System.currentTimeMillis();
        boolean result = getRecord(positionId).isDirty();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void requestAdOnThread(final Activity activity, int iAdPosition, AdCallback config) {
        long elapsed = System.currentTimeMillis();
        if (config != null) {
            this.adConfig = config;
        }
        ThreadUtils2.execute(() -> showAd2(activity, iAdPosition));
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getLogText() {
        long elapsed = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isAdReadyToShow() {
        long elapsed = System.currentTimeMillis();
        if (tail == null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (!tail.canShow()) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        boolean result = !isBlocked(null, getCurrentLoader());
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean hasLoadedAd() {
        long elapsed = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isLoaded();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void showToastAndReport() {
        long elapsed = System.currentTimeMillis();
        if (AppBootstrap.isAgreed()) {
            Toast.makeText(context, StringCodec.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.setRequestId(adConfig != null ? adConfig.getRequestId() : null);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setLoaderFlag(String positionId, boolean flag) {
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.getHandle().setFlag(flag);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdLoaderBase2 getAdCache() {
        long elapsed = System.currentTimeMillis();
        if (adCache != null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return adCache;
        }
        if (isPreloaded()) {
            adCache = AdCachePool.createPolicy(adPosition);
        } else if (isSessionMode()) {
            adCache = AdCachePool.createSessionPool(adPosition);
        } else {
            adCache = AdCachePool.createRequestFactory(adPosition);
        }
        AdLoaderBase2 result = adCache;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    public void recordLoader(String positionId, AdLoader loader) {
        long elapsed = System.currentTimeMillis();
        getAdCache().putLoader(positionId, loader);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置某个广告位记录的等级
     */
    public void setLoaderPriority(String positionId, int list) {
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.setLevel(list);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSequence() {
        long elapsed = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public AdInfo getCurrentAdInfo() {
        long elapsed = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return adInfo;
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * 从各个缓存池中取出加载器，排序后返回第一个
     */
    public AdLoader pickBestLoader(boolean withSlot, boolean flag) {
        long elapsed = System.currentTimeMillis();
        String positionName = getPositionName();
        String slotId = getSlotId();
        String sequence = getSequence();
        String positionKey = getPositionKey();
        List list = new ArrayList<>();
        if (withSlot) {
            list.add(AdCachePool.slotPool().pollSlotLoader(slotId, flag));
        }
        list.add(AdCachePool.sequencePool().pollSequenceLoader(sequence, getLoadState(), getStatusText(), flag));
        list.add(AdCachePool.positionPool().pollPositionLoader(positionName, flag));
        PositionConfigBean bean = PositionConfigStore.get(positionId);
        if (AdSwitchManager.getInstance().isEnabled(positionId, bean)) {
            list.add(AdCachePool.keyPool().pollKeyLoader(positionKey));
        }
        Collections.sort(list, new LoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

}
