/*
 * Runs a primary ad placement and an optional secondary placement side by side, routes both
 * loaders' events through one internal AdCallback, and reports a combined outcome to an
 * AdStateListener. loadAd builds that callback and starts the loaders. scheduleTimeout arms two
 * main-thread tasks: an entry-decision tick at the smaller of the cached delay and the configured
 * load timeout, and the load timeout itself. showAd later picks which loaded ad to display and
 * arms a post-show timeout. A primary load is reported at once, while a secondary load is held
 * back until the tick has run. Atomic flags record load, failure and timeout state, and the locked
 * load and timeout paths each check the other's flag so only one of them notifies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the state of one load: the flags are set during loading and are not cleared by loadAd or
 * destroy, so one instance carries the state of one load.
 */
public class AdLoadManager {
    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // ==================== 内部接口 ====================

    /**
     * 广告状态回调接口（对外）
     */
    public interface AdStateListener {
        /**
         * 广告状态变化
         */
        void onAdStateChanged(boolean isVisible);

        /**
         * 广告展示
         */
        void onAdDisplayed();

        /**
         * 广告全部加载失败
         */
        void onAdExpired();

        /**
         * 广告关闭
         */
        void onAdClosed();

        /**
         * 广告加载完成
         */
        void onAdLoaded();

        /**
         * 广告加载超时
         */
        void onAdTimeout();
    }

    /**
     * 统一处理主/备广告的回调
     */
    public interface AdCallback {
        /**
         * 广告状态变化
         */
        void onAdVisibilityChanged(boolean isVisible);

        /**
         * 广告关闭
         */
        void onAdDismissed();

        /**
         * Carries whether the reporting loader passes its isLoaderReady check; the internal
         * callback forwards this value to onAdStateChanged.
         */
        void onAdSwitched(boolean isVisible);

        /**
         * Same visibility flag as onAdSwitched; the primary loader also clears pending post-show
         * tasks before calling this.
         */
        void onAdFinished(boolean isVisible);

        /**
         * 开始展示
         */
        void onAdShown();

        /**
         * 点击
         */
        void onAdClicked();

        /**
         * 加载失败
         */
        void onAdFailed(String error);

        /**
         * 加载完成（主广告或备用广告）
         */
        void onAdLoaded();
    }

    /**
     * 超时配置（JSON）
     */
    public static class TimeoutConfig {
        /**
         * fastjson maps the JSON key named in the annotation onto this field when the config is
         * parsed.
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * The JSON key "timeout" fills timeoutSeconds; nothing in this class reads it.
         */
        @JSONField(name = "timeout")
        public int timeoutSeconds;

        /**
         * 获取用户组数组
         */
        public String[] getUserGroups() {
            // A null userGroup yields an empty array rather than null, so callers can iterate
            // without a check; split treats its argument as a regular expression.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }

    // ==================== 成员变量 ====================

    /**
     * 主广告加载器
     */
    private AdController primaryLoader;

    /**
     * 备用广告加载器
     */
    private AdController secondaryLoader;

    /**
     * 当前展示的广告加载器
     */
    private AdController currentLoader;

    /**
     * 内部回调（统一处理主/备广告）
     */
    private AdCallback callback;

    /**
     * 对外的状态监听器
     */
    private AdStateListener listener;

    /**
     * 缓存的延迟秒数
     */
    private int cachedDelay = -1;

    /**
     * 已过秒数
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    /**
     * 加载完成回调是否已通知
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * 主广告加载完成标志
     */
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    /**
     * 备用广告加载完成标志
     */
    private final AtomicBoolean primaryEnabled = new AtomicBoolean(false);

    /**
     * 主广告是否发生错误标志
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);

    /**
     * 备用广告是否发生错误标志
     */
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    /**
     * 加载超时标志
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);

    /**
     * 回调同步锁
     */
    private final Object lock = new Object();

    /**
     * 是否有备用广告
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    /**
     * 超时检查处理器
     */
    private Handler loadHandler = new Handler(Looper.getMainLooper());

    /**
     * 展示后超时处理器
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ==================== 私有方法 ====================

    /**
     * 加载主广告
     */
    private void loadPrimary(Context context, String placementId, ViewGroup parent,
                             @androidx.annotation.NonNull AdCallback callback) {
        // 创建主广告加载器
        AdRequestBuilder params = new AdRequestBuilder();
        params.setContext(context);
        params.setPositionId(placementId);
        params.setContainer(parent);
        params.setEnabled(true);
        params.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The returned controller is stored in primaryLoader, and the listener's isLoaderReady
        // reads that field at event time, so it sees null until createAd has returned.
        primaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAd(params, new AdListener5() {
            private boolean isLoaderReady() {
                // True only when the loader and its ad info exist and the provider reports the
                // ad's source enabled; this becomes the isVisible flag passed upward.
                return primaryLoader != null && primaryLoader.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(primaryLoader.getAdInfo().getSourceName());
            }

            @Override
            public void onAdClosed(Item advert) {
                super.onAdClosed(advert);
                // 主广告关闭，移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);

                StringDecoder.decode(new byte[]{}, new byte[]{});

                String advertType = StringDecoder.decode(new byte[]{}, new byte[]{}) + advert.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdDismissed();
            }

            @Override
            public void onAdClosed() {
                // The no-argument close delegates with a blank Item, so both close paths clear
                // post-show tasks and reach onAdDismissed.
                onAdClosed(new Item());
            }

            @Override
            public void onAdSwitched() {
                // 移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);
                // The primary clears mainHandler before switch, finish and visibility events so
                // that a post-show timeout cannot fire after the ad has moved on.
                callback.onAdSwitched(isLoaderReady());
            }

            @Override
            public void onAdFinished() {
                // 移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdFinished(isLoaderReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Marks the primary as available for showAd, then reports immediately; unlike the
                // secondary, the primary does not wait for the entry-decision tick.
                loadedFlag.set(true);
                callback.onAdLoaded();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdShown();
            }

            @Override
            public void onAdClick() {
                callback.onAdClicked();
            }

            @Override
            public void onAdVisibilityChanged() {
                // 移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdVisibilityChanged(isLoaderReady());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                // 主广告加载失败，移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);
                // The failure flag is set before the callback so onAdFailed can see whether the
                // primary, the secondary or both have failed.
                primaryFailed.set(true);
                callback.onAdFailed(error);
            }
        });

        String loadAdvertType = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Loading starts as soon as the controller exists; the load timeout is armed separately by
        // scheduleTimeout.
        startAd(primaryLoader);
    }

    /**
     * 入场判断时间到达：记录已过秒数，备用广告已加载完成则通知
     */
    private void onElapsedTick(int timeoutMillis) {
        // Runs when the entry-decision delay ends and records the elapsed time in whole seconds by
        // integer division, e.g. 3000 ms gives 3.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 更新已过秒数
        elapsedSeconds.set(timeoutMillis / 1000);

        // 备用广告已加载完成
        if (primaryEnabled.get()) {
            // A secondary that loaded before this tick was held back by its own onAdLoaded, so it
            // is reported here instead.
            callback.onAdLoaded();
        }
    }

    /**
     * 启动广告加载
     */
    private void startAd(AdController loader) {
        // init must come before load on the controller.
        loader.init();
        loader.load();
    }

    /**
     * 计算超时时间（毫秒），不超过配置的加载超时
     */
    private int computeTimeoutMillis() {
        // getDelaySeconds returns seconds, so it is scaled to milliseconds before the comparison.
        int requestTimeoutMillis = getDelaySeconds() * 1000;
        // Refers to the package-level TimeoutConfig singleton, not the nested JSON class of the
        // same name.
        int contractTimeoutMillis = unnamed.TimeoutConfig.getInstance().getTimeoutMs();
        // Returns the smaller value: a 3 s delay with a 5000 ms limit gives 3000, and an 8 s delay
        // with the same limit gives 5000.
        return requestTimeoutMillis >= contractTimeoutMillis ? contractTimeoutMillis : requestTimeoutMillis;
    }

    /**
     * 加载备用广告
     */
    private void loadSecondary(Context context, String placementId, ViewGroup parent, AdCallback callback) {
        // 创建备用广告加载器
        AdRequestBuilder params = new AdRequestBuilder();
        params.setContext(context);
        params.setPositionId(placementId);
        params.setContainer(parent);
        params.setEnabled(true);
        params.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike the primary listener, this one clears mainHandler only on close, so a secondary
        // switch, finish or failure leaves any post-show timeout pending.
        secondaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAd(params, new AdListener5() {
            private boolean isLoaderReady() {
                return secondaryLoader != null && secondaryLoader.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(secondaryLoader.getAdInfo().getSourceName());
            }

            @Override
            public void onAdClosed() {
                // 备用广告关闭，移除所有待执行的任务
                mainHandler.removeCallbacksAndMessages(null);
                callback.onAdDismissed();
            }

            @Override
            public void onAdSwitched() {
                callback.onAdSwitched(isLoaderReady());
            }

            @Override
            public void onAdFinished() {
                callback.onAdFinished(isLoaderReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});

                // The flag named primaryEnabled records that the secondary loaded; showAd reads it
                // to consider the secondary.
                primaryEnabled.set(true);
                // 已过入场判断时间才通知
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    // Reported only once the tick has recorded enough time: with a 3000 ms
                    // decision time the tick sets 3, so 3*1000 >= 3000 passes. Before the tick,
                    // elapsedSeconds is still -1, giving -1000, so the report is left to
                    // onElapsedTick.
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdShown();
            }

            @Override
            public void onAdClick() {
                callback.onAdClicked();
            }

            @Override
            public void onAdVisibilityChanged() {
                callback.onAdVisibilityChanged(isLoaderReady());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                secondaryFailed.set(true);
                callback.onAdFailed(error);
            }
        });

        String loadAdvertType = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        startAd(secondaryLoader);
    }

    /**
     * 处理超时
     */
    private void onTimeout(int timeoutMillis) {
        // Fires after the full configured load timeout.
        String msg;
        // 设置已过秒数为超时秒数
        elapsedSeconds.set(timeoutMillis / 1000);
        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 加载完成已通知则不再处理
        synchronized (lock) {
            // destroyed becomes true once onAdLoaded has reached the listener; in that case the
            // timeout is ignored.
            if (destroyed.get()) {
                return;
            }

            // Setting this flag under the same lock makes any later callback.onAdLoaded return
            // without notifying, so load and timeout are mutually exclusive on these locked paths.
            primaryLoaded.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});

            if (listener != null) {
                listener.onAdTimeout();
            }
        }
    }

    /**
     * 处理当前广告展示后的超时
     */
    private void onCurrentTimeout(int timeout) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{});

        if (currentLoader != null) {
            // Lets the shown controller handle its own post-show timeout; nothing happens if
            // showAd did not pick a loader.
            currentLoader.onShowTimeout();
        }
    }

    /**
     * 加载广告（主广告 + 备用广告）
     *
     * @param context     上下文
     * @param placementId 主广告位ID
     * @param secondaryId 备用广告位ID
     * @param container   容器
     */
    public void loadAd(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String placementId,
                       @androidx.annotation.Nullable String secondaryId, @androidx.annotation.NonNull ViewGroup container) {
        // 创建内部回调，统一处理所有广告类型
        callback = new AdCallback() {
            public boolean clicked = false;

            // Switch, finish and visibility events all pass through here, so the listener sees
            // them as one state-change event.
            private void notifyVisibility(boolean isVisible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdStateChanged(isVisible);
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean isVisible) {
                notifyVisibility(isVisible);
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdSwitched(boolean isVisible) {
                notifyVisibility(isVisible);
            }

            @Override
            public void onAdFinished(boolean isVisible) {
                notifyVisibility(isVisible);
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdDisplayed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String error) {
                // With a secondary, the listener is told the ad expired only when both loaders
                // have failed. If one has failed while the other has already loaded, it reports a
                // load instead. If the other is still pending, nothing is reported yet.
                if (hasSecondary.get()) {
                    // 有备用广告时的逻辑
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        // 双广告都错，广告失效
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                        // Cancelling stops the pending tick and load timeout so onAdTimeout does
                        // not follow onAdExpired.
                        cancelTimeout();

                        if (listener != null) {
                            listener.onAdExpired();
                        }
                    } else if (loadedFlag.get() || primaryEnabled.get()) {
                        // 主广告加载完成或备用广告加载完成，回调
                        cancelTimeout();

                        // This load notice is sent outside the lock and without the destroyed
                        // check, so it can follow an earlier onAdLoaded or onAdTimeout.
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                } else {
                    // 没有备用广告时的逻辑
                    if (primaryFailed.get()) {
                        // 主广告错误，广告失效
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                        cancelTimeout();

                        if (listener != null) {
                            listener.onAdExpired();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Shares the lock with onTimeout so that the check of the timeout flag and the
                // setting of destroyed cannot interleave with it.
                synchronized (lock) {
                    // 检查是否已经超时
                    if (primaryLoaded.get()) {
                        return;
                    }

                    // 广告加载完成，移除所有待执行的任务
                    cancelTimeout();

                    if (listener != null) {
                        if (!destroyed.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            listener.onAdLoaded();
                            destroyed.set(true);
                        }
                    }
                }
            }
        };

        // 判断是否有备用广告
        if (!TextUtils.isEmpty(secondaryId)) {
            // hasSecondary is only ever set to true, so a later call with an empty secondaryId
            // still keeps the secondary logic.
            hasSecondary.set(true);
        }

        // 加载主广告
        loadPrimary(context, placementId, container, callback);

        // 加载备用广告
        if (hasSecondary.get()) {
            // Both loaders run at the same time; loading the secondary does not wait for the
            // primary's result.
            loadSecondary(context, secondaryId, container, callback);
        }
    }

    /**
     * 销毁所有广告加载器
     */
    public void destroy() {
        // Only the two loaders are destroyed and cleared; currentLoader, the listener and the
        // tasks pending on either handler are left as they are.
        if (primaryLoader != null) {
            primaryLoader.destroy();
            primaryLoader = null;
        }
        if (secondaryLoader != null) {
            secondaryLoader.destroy();
            secondaryLoader = null;
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    /**
     * 取消超时检查任务
     */
    public void cancelTimeout() {
        // Clears both the entry-decision tick and the load timeout; post-show tasks on mainHandler
        // are unaffected.
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 启动广告展示
     * <p>
     * 选择逻辑：
     * 1. 如果主广告和备用广告都加载完成
     * 2. 比较主广告和备用广告的价格
     * 3. 选择值较高的广告进行展示
     */
    public void showAd(Activity activity) {
        // Picks again on every call, so the choice reflects the load flags at the time showAd
        // runs.
        currentLoader = null;
        if (loadedFlag.get()) {
            currentLoader = primaryLoader;
        }
        if (primaryEnabled.get()) {
            if (currentLoader == null) {
                currentLoader = secondaryLoader;
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // The secondary wins only when its eCPM is strictly higher: 1.5 against 1.5 keeps
                // the primary, and 2.0 against 1.5 switches to the secondary.
                double priceCpm1 = currentLoader.getAdInfo().getEcpm();
                double priceCpm2 = secondaryLoader.getAdInfo().getEcpm();
                String msg;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCpm1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCpm2;
                if (priceCpm2 > priceCpm1) {
                    currentLoader = secondaryLoader;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        // 展示广告
        if (currentLoader != null) {
            // 启动当前广告
            currentLoader.prepareShow();
            // prepareShow is called before show on the chosen controller.
            currentLoader.show(activity);

            // 获取广告类型
            String adType = currentLoader.getSource() != null ? currentLoader.getSource().getSourceName() : "";

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;

            // 展示后设置当前广告的超时
            int interval = unnamed.TimeoutConfig.getInstance().getCachedTimeout();
            // The interval is in seconds, and -1 means no post-show timeout is scheduled.
            if (interval != -1) {
                mainHandler.removeCallbacksAndMessages(null);
                // Clears any earlier post-show task so that only one is pending, and multiplies by
                // 1000L so the delay is computed as a long.
                mainHandler.postDelayed(() -> onCurrentTimeout(interval), interval * 1000L);
            } else if (interval == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With nothing to show, any pending post-show timeout is dropped.
            mainHandler.removeCallbacksAndMessages(null);

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 开启超时检查任务
     */
    public void scheduleTimeout() {
        // Cancelling first keeps repeated calls from stacking duplicate ticks and timeouts.
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 加载超时时间
        int loadTimeout = unnamed.TimeoutConfig.getInstance().getTimeoutMs();

        // 计算入场判断时间，并发送延迟任务
        int notifyTime = computeTimeoutMillis();
        if (notifyTime > 0) {
            // The tick is skipped when the decision time is zero or less, and it is posted 10 ms
            // early. When the decision time equals the load timeout (e.g. both 5000 ms), the tick
            // runs at 4990 ms, before onTimeout at 5000 ms, so an already loaded secondary can
            // still be reported in time.
            loadHandler.postDelayed(() -> onElapsedTick(notifyTime), notifyTime - 10);
        }
        // 发送延迟任务，检查广告是否在超时时间内加载完成
        loadHandler.postDelayed(() -> onTimeout(loadTimeout), loadTimeout);
    }

    /**
     * 获取闪屏超时管理器中的延迟时间
     */
    public int getDelaySeconds() {
        // 使用缓存值
        if (cachedDelay == -1) {
            // -1 marks the value as not yet fetched; if the manager itself returns -1, it is
            // fetched again on each call.
            cachedDelay = SplashTimeoutManager.getInstance().getTimeout();
        }
        return cachedDelay;
    }

    /**
     * Null until showAd has chosen a loader, and null again after a showAd call finds nothing
     * loaded.
     */
    public AdController getCurrentLoader() {
        return currentLoader;
    }
}
