package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求主入口控制器。
 */
public class AdLoadController3 {

    private static final int MAX_BUFFER_SIZE = 0x200;
    private static final int BATCH_SIZE = 16;


    private static final int STATE_READY = 1;
    private static final int MAX_TEXT_LENGTH = 256;
    private static final int FLAG_FAILED = 0x4;

    private static final int CHUNK_SIZE = 128;
    @Deprecated
    public static final String DECRYPTED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int MAX_RETRY_COUNT = 8;
    private static final int CLOSE_FLAG = 2048;
    private String vAdPosId;
    private AdViewState adConfig;

    private boolean cached;
    private static final int FLAG_BANNER = 0x20;
    private static final int FLAG_FAILED2 = 0x2;

    private static final int FLAG_CLICKED = 0x400;
    private int adPositionType;
    public volatile boolean active;
    private static final int FLAG_AUTO = 0x40;
    private LoaderChain adConfig2;
    private final String positionId;
    private StringBuilder logBuilder;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String bidId;
    public String adPosition;

    private long startTime;
    private StringHolder adContext;
    private AdListener4 adListener;
    private String adPositionTypeName;
    private AdLoader cachedLoader;
    private boolean loadFailed2;



    private final AtomicBoolean busy;
    private Context context;
    private String logTag;
    private long lastUpdateTime;
    private long requestStartTime;
    private AdListenerGroup listener;
    private final String cacheKey;
    private boolean initialized = false;
    private Item2 adCallback;
    private boolean loadFailed;
    private BottomAdPoolEntry adStrategy;
    private long lastLoadTimeMs;


    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoaderBase2 adLoader;

    private final Handler mainHandler;


    private int stateFlags = 0;
    private final AdSlotController reporter;
    private final Map<String,Record> loaderCache = new ConcurrentHashMap<>();

    private List<AdListener2> listeners = new CopyOnWriteArrayList<AdListener2>();

    private AdLoader pendingLoader = null;

    public AdLoadController3(Context context,@NonNull StringHolder adContext){
        this(context,adContext,null,null);

    }

    private void dispatchResponse() {
        long __startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolEntry adStrategy = this.adStrategy;
        if(adStrategy != null && adStrategy.getItem() != null){
            String adKey = EventReporter4.getSessionId();
            Record record = getOrCreateRecord(adKey);
            record.setTimestamp(SystemClock.uptimeMillis());
            if (this.adStrategy.getItem().isSuccess()){
                AdFailureListener listener = new AdFailureListener(this, adKey);
                listener.onPositionLoaded(this.adStrategy.getItem());
            } else{
                AdFailureListener listener = new AdFailureListener(this, adKey);
                listener.onFailedWithCode(-1,this.adStrategy.getItem().errorMsg);
            }
            
        } else{
            AdListenerGroup listener = this.listener;
            if(listener != null){
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        // 耗时统计，阈值极大，实际不会输出
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runLoad(AdLoadController3 self,String adPositionName) {
        long __startTime = System.currentTimeMillis();
        self.reportChainStatus(adPositionName);
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectLoader(PositionConfigBean positionName) {
        long __startTime = System.currentTimeMillis();
        // 仓库1
        String adPositionName = getPositionKey();
        // 仓库2
        String centralPool = getStatusText();
        // 仓库3
        String sessionPool = getSequence();
        // 判断当前位置是否使用过 如果使用过则不从策略池获取广告
        boolean isNeedRequestAd = getViewState() != null && getViewState().isFinished();

        AdLoader status;
        if (!isNeedRequestAd && AdPositionLoader2.getInstance().isAdAllowed(positionId, positionName)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            status = AdCachePool.getAdPolicy().get(centralPool, false);
            if (status != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status.getLoaderName());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status.getWeight());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPositionLoader2.getInstance().loadPosition(centralPool);
            }
        } else {
            if (isNeedRequestAd) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            status = null;
        }
        AdLoader intermediate = AdCachePool.getSessionRegistry().findRegisteredLoader(sessionPool, getSlotId(), getPositionName(), false);
        boolean hasRegistered = AdCachePool.getSessionRegistry().isPlacementRegistered(adPositionName, sessionPool);
        if (intermediate != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intermediate.getLoaderName());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intermediate.getWeight());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cached;
        if (positionName.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached = AdCachePool.getRequestFactory().findCachedLoader(adPositionName);
            if (cached != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getLoaderName());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getWeight());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached = null;
        }
        AdLoader selectAd = pickBetter(cached, pickBetter(status, intermediate));
        if (status == null && cached == null && !hasRegistered) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectAd = null;
        }
        if (selectAd != null) {
            if (status != null) {
                if (selectAd != status) {
                    status.getBidInfo().setOwnWeight(status.getWeight());
                    double randomNumber = selectAd.getWeight();
                    status.getBidInfo().setWinnerWeight(randomNumber);
                }
            }
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectAd.getLoaderName());
            selectAd.markSelected();
            if (selectAd.isFromCache()) {
                adPosition = centralPool;
            } else if (selectAd.isFromPool()) {
                adPosition = sessionPool;
            } else {
                adPosition = adPositionName;
            }

            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - __startTime;
            if (__duration > 1708241049356L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectAd;
        } else {

            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - __startTime;
            if (__duration > 1708241049356L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    private void release() {
        long __startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.set(true);
            AdListenerGroup listener = this.listener;
            if(listener != null){
                listener.setCurrentListener(null);
            }
            AdLoader selected = getCurrentLoader();
            if(selected != null){
                boolean canRequest = AdWaitQueue.getInstance().canRequest(this);
                if(!canRequest){
                    AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else if(selected.isReleasable()){
                    AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
                    releaseLoader(selected);
                }
            }

            this.context = null;
            this.adConfig = null;
        
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdUnitKey(AdLoadController3 self,String key) {
        long __startTime = System.currentTimeMillis();
        self.adPositionTypeName = key;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String getCacheKey(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        String result = self.cacheKey;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int setRetryCount(AdLoadController3 self,int type) {
        long __startTime = System.currentTimeMillis();
        self.adPositionType = type;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    private void onLoaderSelected(AdLoader loader) {
        long __startTime = System.currentTimeMillis();
        reporter.performLoad(this);
        if (this.busy.get()) {
            postLoad(new ConfigEntry(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setPaused(AdLoadController3 self,boolean paused) {
        long __startTime = System.currentTimeMillis();
        self.loadFailed2 = paused;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    public static String getAdPosition(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        String result = self.vAdPosId;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Handler getMainHandler(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        Handler result = self.mainHandler;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
