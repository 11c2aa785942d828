package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 * 管理广告位状态位、监听器与加载标记
 */
public class AdLoadController3 {
    // 状态位
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_FAILED = 4;
    private static final int FLAG_FAILED2 = 2;
    private static final int FLAG_BANNER = 32;

    @Deprecated
    public static final String DECRYPTED_LABEL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /** 回调监听器 */
    private AdCallback callback;

    private AdConfig adConfig;

    private AdParams adContext;

    private Context context;

    /** 上报分发器 */
    private final AdEventTracker reporter;

    private String logTag;

    private final AtomicBoolean busy;

    /** 广告位索引 */
    private final String positionId;
    private final String configKey;

    public String adPosition;
    private int adPositionType;
    public volatile boolean active;

    private String vAdPosId;

    private long loadTime;

    private StringBuilder logBuilder;

    public String getStatusText() {
        long now = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    public String getAdPosition() {
        long now = System.currentTimeMillis();
        String result = adPosition;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    public boolean hasFlag4() {
        long now = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_FAILED2);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    public String appendLog(String newMsg) {
        long now = System.currentTimeMillis();
        if (!ConfigManager2.isAgreed()) {
            String result = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(newMsg).append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BANNER);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    private static final int STATE_READY = 0x1;

    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler;

    public AdLoadController3(Context context, @NonNull AdParams adContext,
                             AdConfig config) {
        this(context, adContext, config, null);
    }

    public AdLoadController3(Context context, @NonNull AdParams adContext,
                             AdConfig config, AdListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (ConfigManager.getInstance().hasPosId(adContext.getKey())) {
            this.configKey = adContext.getKey();
            this.positionId = ConfigManager.getInstance().getPosIdOrDefault(configKey);
        } else {
            this.configKey = null;
            this.positionId = adContext.getKey();
        }
        this.adConfig = config;
        attachListener(listener);
        this.adContext = adContext;
        logTag = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + positionId;
        this.busy = new AtomicBoolean(false);
        this.reporter = new AdEventTracker(positionId);
        this.active = false;
    }

    public static final class LoaderHandle {
        private final AdLoadController3 loader;

        public LoaderHandle(AdLoadController3 loader) {
            this.loader = loader;
        }

        public void updatePrice(double price, String tag, String positionKey) {
            long now = System.currentTimeMillis();
            AdInfo info = loader.findLoader(positionKey).getAdInfo();
            if (info != null) {
                info.setPrice(price);
                info.setRawPrice(price);
                info.setTag(tag);
                info.setRawTag(tag);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public void addReportEntry(EventPayload.Entry entry) {
            long now = System.currentTimeMillis();
            AdLoadController3.getReporter(loader).addEntry(entry);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public void markStart() {
            long now = System.currentTimeMillis();
            AdLoadController3.getReporter(loader).markStart();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public void markEnd() {
            long now = System.currentTimeMillis();
            AdLoadController3.getReporter(loader).markEnd();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public boolean isLoading() {
            long now = System.currentTimeMillis();
            boolean loading = AdLoadController3.isLoading(loader);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return loading;
        }
    }

    public static class AdFailureListener implements AdLoadListener {
        private final String positionKey;
        private final AdLoadController3 loader;

        public AdFailureListener(AdLoadController3 loader, String positionKey) {
            this.positionKey = positionKey;
            this.loader = loader;
        }

        private void notifyPositionFailed(PositionConfigBean config) {
            long now = System.currentTimeMillis();
            loader.appendLog(config.getAdPosName());
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(config.getAdPosName() + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        private void onFailed(String msg) {
            long now = System.currentTimeMillis();
            loader.appendLog(msg);
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        /**
         * 允许重试时重新加载，随后通知失败
         */
        private void retryOrFail() {
            long now = System.currentTimeMillis();
            if (loader.canRetry()) {
                Logger2.info(AdLoadController3.getAdUnitId(loader), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                loader.loadAd(positionKey);
            }
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + AdLoadController3.getCacheKey(loader) + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + AdLoadController3.getPositionId(loader) + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }
    }
}
