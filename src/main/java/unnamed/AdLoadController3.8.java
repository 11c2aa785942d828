package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private final Handler mainHandler;
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdViewState adConfig;
    private LoaderChain adConfig2;
    private final Map<String, Record> loaderCache = new ConcurrentHashMap<>();

    private StringBuilder logBuilder;
    private final AdSlotController reporter;
    private String advertValue;
    public volatile boolean active;
    private BottomAdPoolEntry adStrategy;
    private final String positionId;
    private AdLoaderBase2 adCache;

    /**
     * 广告位类型
     */
    private int adPositionType;

    private boolean isRefreshLoad;

    private AdLoader pendingLoader = null;
    private AdLoader cachedLoader;

    private AdListenerGroup adListenerGroup;

    private String vAdPosId;
    /**
     * 广告状态位
     */
    private int stateFlags = 0;
    private String logTag;

    /**
     * 获取回调
     *
     * @return 回调
     */
    public AdListener getListener() {

        long startTime = System.currentTimeMillis();
        AdListenerGroup group = adListenerGroup;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;

    }

    /**
     * 记录是否正在运行
     */
    public boolean isRecordRunning(String bidId) {

        long startTime = System.currentTimeMillis();
        boolean isRunning = getRecord(bidId).isRunning();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRunning;

    }

    /**
     * 获取 positionId，设置了 vAdPosId 时优先返回它
     *
     * @return 广告位 id
     */
    public String resolveAdPosId() {


        long startTime = System.currentTimeMillis();
        String result = TextUtils.isEmpty(vAdPosId) ? positionId : vAdPosId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 展示广告结束的通知，关闭了
     */
    public void notifyClosed() {


        long startTime = System.currentTimeMillis();

        if (adListenerGroup != null) {
            adListenerGroup.onAdClosed();
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isReleasable()) {
            releaseLoader(currentLoader);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将对应记录的容量加一
     *
     * @param positionId 记录的 key
     */
    public void incrementCapacity(String positionId) {


        long startTime = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.setCapacity(record.getCapacity() + 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 是否带有状态位 8
     */
    public boolean hasFlag8() {


        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(8);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;

    }

    /**
     * 获取状态位的二进制表示
     *
     * @return 二进制字符串
     */
    public String getStateFlagsBinary() {
        long startTime = System.currentTimeMillis();
        String binaryString = Integer.toBinaryString(stateFlags);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }


    /**
     * 获取记录标题
     *
     * @return 标题
     */
    public String getRecordTitle(String title) {
        long startTime = System.currentTimeMillis();
        Record record = getRecord(title);
        String recordTitle =record.getTitle();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordTitle;
    }

    /**
     * 设置日志标识
     *
     * @param refId 日志标识
     */
    public void setLogTag(String refId) {
        long startTime = System.currentTimeMillis();
        logTag = refId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getStartMillis(String bidId) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = reporter.getStartTime(bidId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    public boolean hasFourFlag() {
        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(4);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }


    /**
     * 请求展示广告
     *
     * @param activity activity
     */
    public void requestAdWithoutCallback(Activity activity, int flags) {
        long startTime = System.currentTimeMillis();
        requestAdOnThread(activity, flags, null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Record getRecord(String key) {
        Record cache;
        long startTime = System.currentTimeMillis();
        if (loaderCache.containsKey(key)) {
            cache = loaderCache.get(key);
        } else {
            cache = new Record();
            cache.setRecordTitles(AdConfigManager2.getInstance().getRecordTitles(positionId));
            loaderCache.put(key, cache);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;


    }


    /**
     * 将对应记录的计数加一
     *
     * @param key 记录的 key
     */
    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        Record record = getRecord(key);
        record.setCount(record.getCount() + 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void restartLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(2048);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public LoaderChain getLoaderChain() {
        long startTime = System.currentTimeMillis();
        LoaderChain loaderChain = adConfig2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    public AdViewState getCallback() {
        long startTime = System.currentTimeMillis();
        AdViewState currentCallback = adConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCallback;
    }

    /**
     * 投递释放任务
     */
    public void postRelease() {


        long startTime = System.currentTimeMillis();

        ThreadUtils2.postOnMain(this::release, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 执行广告加载。
     */
    public void resetForLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(32);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价广告的 ecpm 是否低于广告位的竞价下限
     *
     * @param config 广告位配置
     * @param loader 广告对象
     * @return 是否低于下限
     */
    public boolean isBelowEcpmLimit(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(positionId);
        }
        double bidEcpmLimit = -1.0;
        if (config != null) {
            bidEcpmLimit = config.getBidEcpmLimit();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean result = loader.getEcpm() < bidEcpmLimit;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 是否正在加载
     *
     * @return boolean
     */
    public boolean isLoading() {

        long startTime = System.currentTimeMillis();
        boolean isLoading = loading.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;

    }

    /**
     * 将广告对象中的属性转移到广告记录中
     *
     * @param bidId        记录的 key
     * @param currentLoader 广告对象
     */
    public void copyLoaderInfo(String bidId, AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        Record record = getRecord(bidId);
        AdPositionConfig objC = currentLoader.getStatInfo();
        AdPositionConfig recordC = record.getStatInfo();
        if (recordC != null) {
            recordC.setLegacyCode(objC.getLegacyCode());
            recordC.setLabel(objC.getPositionName());
            recordC.setSubject(objC.getSubject());
            recordC.setPrefix(objC.getName2());
            recordC.setScore(objC.getBaseDuration());
            recordC.setRate(objC.getAdjustedDuration());
            recordC.setVerified(objC.isReady2());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int adPositionType = this.adPositionType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    /**
     * 是否带有状态位 1024
     */
    public boolean hasFlag1024() {
        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public AdLoader findCachedLoader(String loaderType, String prefix, int count) {
        long startTime = System.currentTimeMillis();
        AdLoaderBase2 adCache1 = getAdCache();
        AdLoader loader = adCache1.findLoader(loaderType, prefix, count);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 发起广告重新加载
     */
    public void resetAndLoadWithFlags() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(512);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getPendingLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = pendingLoader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * 获取状态码
     *
     * @return int
     */
    public int getStateCode() {
        long startTime = System.currentTimeMillis();

        if (hasFourFlag()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlag4()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowing()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (hasFlag512()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (hasFlag1024()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * 重新发起广告加载
     */
    public void resetAndLoadFlags128() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(2);
        addStateFlag(128);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以状态位 256 重新发起广告加载
     */
    public void resetAndLoadFlags256() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(256);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 填充数据到广告记录
     *
     * @param bidId       记录的 key
     * @param locationDto 要填充的数据
     */
    public void applyZone(String bidId, RegionLookup.Zone locationDto) {
        long startTime = System.currentTimeMillis();

        if (locationDto == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Record record = getRecord(bidId);
        AdPositionConfig objC = record.getStatInfo();
        if (objC != null) {
            objC.setHost(locationDto.category);
            objC.setDescription4(locationDto.shortName);
            objC.setWeight(locationDto.offset);
            objC.setScale2(locationDto.start);
            objC.setAuthor(locationDto.code);
            objC.setSize(2);

            if (objC.getParentId() > 0) {
                objC.setSize(objC.getParentId());
            } else {
                objC.setSize(2);
            }

            Catalog.Batch strategyBean = locationDto.rule;
            if (strategyBean != null) {
                objC.setWidth(strategyBean.getCapacity());
                objC.updateCombinedId(strategyBean.getOffset(), strategyBean.getTotal());
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
