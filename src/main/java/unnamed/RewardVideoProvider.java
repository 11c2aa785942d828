/*
 * Wraps a GDT RewardVideoAD for the surrounding ad framework. finishLoss creates the SDK ad with
 * an inner RewardVideoADListener and starts loading. The listener turns SDK events into calls on
 * the inherited listener, the statistics object and the shared SplashActivityTracker singleton.
 * The instance keeps the SDK object plus two flags: loaded, set by the load callback and read by
 * the error callback to choose how a failure is reported, and showing, set once showAd starts the
 * display. Win and loss notices for bidding go to the same SDK object, and fetchAdInfo pulls a
 * JSONObject out of SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告 Provider 类。
 * 封装 GDT 激励视频广告的加载、展示、回调等逻辑。
 * 支持竞价模式。
 */
public class RewardVideoProvider extends GdtRewardVideoAd {

    // 激励视频广告对象
    private RewardVideoAD rewardVideoAd;
    // 是否已加载
    private boolean loaded = false;
    // 是否正在展示
    private boolean showing = false;
    // 位置 Key
    private String positionKey;
    // 扩展 Key 列表
    private ArrayList<String> extraKeys;

    /**
     * 构造器，初始化扩展 Key 列表
     *
     * @param context        上下文
     * @param adLoader       AD 加载器
     * @param positionConfig 位置配置
     * @param adListener2    广告监听
     * @param adViewState    广告 View 状态
     * @param placementId    广告位标识
     */
    public RewardVideoProvider(Context context,
                               AdLoaderBase adLoader,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               AdListener2 adListener2,
                               AdViewState adViewState,
                               String placementId) {
        // The base constructor runs first with all six arguments; nothing here checks them, so a
        // null positionConfig fails at the latest when getAdPositionType is called on the next
        // statement.
        super(context, adLoader, positionConfig, adListener2, adViewState, placementId);
        // 构造位置 Key
        this.positionKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + positionConfig.getAdPositionType() + hashCode();
        // positionKey, built just above, joins a fixed prefix, the position type and this
        // instance's hashCode(), so two providers of the same type get different keys; for example
        // type 3 and hashCode 12345 append "312345" to the prefix. The four fixed strings added
        // below are handed to the tracker with that key in showAd.
        this.extraKeys = new ArrayList<>();
        this.extraKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.extraKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.extraKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.extraKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 判断广告是否支持竞价模式
     *
     * @return true 表示支持竞价
     */
    @Override
    public boolean isBiddingEnabled() {
        long before = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The answer is fixed and does not depend on whether an ad has loaded.
        return true;
    }

    /**
     * Returns what fetchAdInfo reads and lets its Throwable propagate; it needs rewardVideoAd to
     * exist, because fetchAdInfo dereferences it with no check.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long before = System.currentTimeMillis();
        JSONObject adInfo = fetchAdInfo();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adInfo;
    }

    /**
     * 判断广告是否已经展示过
     *
     * @return true 表示已展示过或正在展示
     */
    @Override
    public boolean isShown() {
        long before = System.currentTimeMillis();
        boolean shown;
        // showing is tested first because showAd sets it before the SDK displays anything, so a
        // show in progress already counts; otherwise the SDK's hasShown decides, and a provider
        // with no SDK object reports false.
        if (!showing) {
            shown = rewardVideoAd != null && rewardVideoAd.hasShown();
        } else {
            shown = true;
        }
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return shown;
    }

    /**
     * 竞价模式下竞败后发送上报通知
     *
     * @param from       竞争对手标识
     * @param winPrice   实际获胜价格
     */
    @Override
    public void sendTrackingUrl(String from, int winPrice) {
        long before = System.currentTimeMillis();
        // Before finishLoss has created the SDK object the call does nothing. The winPrice
        // parameter shadows the inherited field that onBiddingReady sends, and the log records
        // source id, placement, competitor and price.
        if (rewardVideoAd != null) {
            AppLog.d(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSourceId()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + from
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + winPrice);
            // The SDK receives the caller's price, a fixed second argument of 1 and the competitor
            // identifier unchanged.
            rewardVideoAd.sendLossNotification(winPrice, 1, from);
        }
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取 GDT 广告拓展信息
     *
     * @return 广告信息 JSONObject
     * @throws Throwable 反射异常
     */
    public JSONObject fetchAdInfo() throws Throwable {
        long before = System.currentTimeMillis();
        // 通过反射逐层读取 SDK 内部对象
        Object unifiedInterstitialAD = ReflectUtils2.getFieldValue(rewardVideoAd,
                rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Each hop reads a named field from the object found by the previous hop, looked up on
        // that object's runtime class; the first hop starts two superclass levels above
        // rewardVideoAd's class. A null at any hop, rewardVideoAd included, throws when getClass()
        // is called on it.
        Object unifiedInterstitialADImpl = ReflectUtils2.getFieldValue(unifiedInterstitialAD,
                unifiedInterstitialAD.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The result of this hop is not searched on its own class: the final read looks one level
        // up, at its superclass, and casts to JSONObject, so a field of another type throws
        // ClassCastException, while a null field comes back as a null result.
        Object mAbstractAD = ReflectUtils2.getFieldValue(unifiedInterstitialADImpl,
                unifiedInterstitialADImpl.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 从父类字段中取出广告信息
        JSONObject adItInfo = (JSONObject) ReflectUtils2.getFieldValue(mAbstractAD,
                mAbstractAD.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adItInfo;
    }

    /**
     * 竞价胜出后发送获胜通知
     */
    @Override
    public void onBiddingReady() {
        long before = System.currentTimeMillis();
        // winPrice here is the inherited field, not a parameter, so the SDK gets whatever that
        // field holds at this moment; with no SDK object the win notice is skipped.
        LiteAbstractAD ad = rewardVideoAd;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 执行广告加载逻辑
     */
    @Override
    public void finishLoss() {
        long before = System.currentTimeMillis();
        // Every callback below reaches the provider's fields through the static accessors, passing
        // RewardVideoProvider.this.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnLoad(RewardVideoProvider.this), RewardVideoProvider.this.toString()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitIdOnLoad(RewardVideoProvider.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPlacementId(RewardVideoProvider.this));
                // loaded is set only in this callback and is never cleared in this class. Once one
                // load has succeeded, any later onADLoad on the same instance returns here without
                // applying a price or firing onAdLoaded, even when it comes from a new SDK object
                // created by another finishLoss call.
                if (isLoaded(RewardVideoProvider.this)) {
                    // 防止重复回调
                    long diff = System.currentTimeMillis() - before;
                    if (diff > 1708241048915L) {
                        System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // setLoadedFlag and setLoaded below write the same field with the same value, so
                // loaded is true from here on.
                setLoadedFlag(RewardVideoProvider.this, true);
                // 记录价格信息
                applyPrice(getRewardVideoAd(RewardVideoProvider.this).getECPM(), getRewardVideoAd(RewardVideoProvider.this).getECPMLevel());
                applyMapConfig(getRewardVideoAd(RewardVideoProvider.this).getExtraInfo());
                // 设置已加载标志
                setLoaded(RewardVideoProvider.this, true);
                // 加载成功回调
                if (getListenerOnCheck(RewardVideoProvider.this) != null) {
                    // getListenerOnCheck and getListenerOnLoaded both return the same listener
                    // field, so the null check guards this call; the other callbacks pair their
                    // accessors the same way.
                    getListenerOnLoaded(RewardVideoProvider.this).onAdLoaded();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048915L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoCached() {
                long before = System.currentTimeMillis();
                // Caching is only logged; no flag changes and no listener method runs on this
                // event.
                AppLog.d(getLogTagOnCache(RewardVideoProvider.this), RewardVideoProvider.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048915L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADShow() {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnShow(RewardVideoProvider.this), RewardVideoProvider.this.toString()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitId(RewardVideoProvider.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPlacementIdAlt(RewardVideoProvider.this));
                // The key that showAd registered is removed from the tracker, and the boolean
                // returned becomes the statistics object's deleted state.
                boolean repeatedTouch = SplashActivityTracker.getInstance().removeMatchedKey(getPositionKey(RewardVideoProvider.this));
                getConfigOnDelete(RewardVideoProvider.this).setDeleted(repeatedTouch);
                // A fixed key paired with this position's name is offered to the tracker, and the
                // boolean result sets the statistics object's enabled state before any listener
                // hears about the show.
                boolean uniqueValue = SplashActivityTracker.getInstance().addUniqueValue(
                        StringDecoder.decode(new byte[] {}, new byte[] {}), getConfig(RewardVideoProvider.this).getPositionName());
                getConfigOnShow(RewardVideoProvider.this).setEnabled(uniqueValue);
                // 展示回调
                if (getListenerOnShow(RewardVideoProvider.this) != null) {
                    getListenerOnExpose(RewardVideoProvider.this).onAdShow();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048915L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExpose() {
                long before = System.currentTimeMillis();
                // Exposure is only logged; the listener's onAdShow is driven by onADShow instead.
                AppLog.d(getLogTagOnExpose(RewardVideoProvider.this), RewardVideoProvider.this.toString()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitIdOnExpose(RewardVideoProvider.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPlacementIdOnExpose(RewardVideoProvider.this));
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048915L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnReward(RewardVideoProvider.this), RewardVideoProvider.this.toString()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // map is read without a null check, so a null reward map throws here; a missing
                // key gives null, which the next log line prints as the text null.
                Object transId = map.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
                AppLog.d(getLogTagOnReward2(RewardVideoProvider.this), RewardVideoProvider.this.toString() + transId);
                // 激励回调
                if (getListenerOnReward(RewardVideoProvider.this) != null) {
                    // onAdReward runs on every onReward call, with no guard against repeats.
                    getListenerOnRewardCall(RewardVideoProvider.this).onAdReward();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048916L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClick() {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnClick(RewardVideoProvider.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // 点击回调
                if (getListenerOnLoad(RewardVideoProvider.this) != null) {
                    // The visible flag on the statistics object takes the tracker's repeated-touch
                    // state before the listener hears about the click; with no listener neither
                    // step happens.
                    getConfigOnReward(RewardVideoProvider.this).setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                    getListenerOnRewardCheck(RewardVideoProvider.this).onAdClicked();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048916L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoComplete() {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnComplete(RewardVideoProvider.this), RewardVideoProvider.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // 视频播放完毕回调
                if (getListenerOnComplete(RewardVideoProvider.this) != null) {
                    // Checked with getListenerOnComplete and called through getListenerOnClick;
                    // both return the same listener field.
                    getListenerOnClick(RewardVideoProvider.this).onAdVideoComplete();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048916L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClose() {
                long before = System.currentTimeMillis();
                AppLog.d(getLogTagOnClose(RewardVideoProvider.this), RewardVideoProvider.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // 关闭回调
                if (getListenerOnCloseCheck(RewardVideoProvider.this) != null) {
                    // Two close callbacks fire in order, onAdClose then onAdClosed. The visible
                    // flag is refreshed from the tracker between them, so it changes after the
                    // first and before the second.
                    getListenerOnCloseCall(RewardVideoProvider.this).onAdClose();
                    getConfigOnClose(RewardVideoProvider.this).setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                    getListenerOnClose(RewardVideoProvider.this).onAdClosed();
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048916L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long before = System.currentTimeMillis();
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                // The log reads the SDK message directly and falls back to an empty string when
                // adError is null.
                AppLog.d(getLogTagOnError(RewardVideoProvider.this), RewardVideoProvider.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitIdOnError(RewardVideoProvider.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPlacementIdOnError(RewardVideoProvider.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + (adError != null ? adError.getErrorMsg() : ""));
                // A null adError is only logged: neither branch runs, so no failure is reported
                // and loaded keeps its value.
                if (adError != null) {
                    // After a successful onADLoad, an error removes this provider's tracker key,
                    // records code and message and reports through reportFailure. Before any load
                    // it calls requestWithTemplate with fixed arguments, records the same text and
                    // ends in handleFailure via fail. For example code 42 before loading yields
                    // 42, the separator and the message, then handleFailure.
                    if (isLoaded(RewardVideoProvider.this)) {
                        SplashActivityTracker.getInstance().removeMatchedKey(getPositionKey(RewardVideoProvider.this));
                        setErrorInfo(RewardVideoProvider.this, adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                        reportFailure(errorCode, errorMsg);
                    } else {
                        requestWithTemplate("", 0, 3);
                        setErrorMessage(RewardVideoProvider.this, adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                        fail(RewardVideoProvider.this);
                    }
                }
                long diff = System.currentTimeMillis() - before;
                if (diff > 1708241048916L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        // The new SDK object replaces any earlier one, so isShown, showAd, the bidding notices and
        // fetchAdInfo act on the latest request; adId is an inherited field passed to the factory
        // with context and placementId.
        rewardVideoAd = createRewardVideoAd(context, placementId, rewardVideoADListener, adId);
        // loadAD only starts the request; its outcome reaches this class through the listener
        // above, which is why loaded is set in onADLoad and not here.
        rewardVideoAd.loadAD();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @return 始终返回 true
     */
    @Override
    public boolean isAvailable() {
        long before = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The result ignores loaded and showing, so it does not tell whether an ad is ready to
        // show.
        return true;
    }

    /**
     * @return 始终返回 true
     */
    @Override
    public boolean hasActivity() {
        long before = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No Activity is inspected; the answer is the same for every instance.
        return true;
    }

    /**
     * 展示广告
     *
     * @param activity Activity 对象
     */
    @Override
    public void showAd(Activity activity) {
        long before = System.currentTimeMillis();
        // showing is set only by this method and never cleared in this class, so after one
        // successful start every later call just logs a warning and returns.
        if (showing) {
            AppLog.w(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long diff = System.currentTimeMillis() - before;
            if (diff > 1708241048916L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // With no SDK object nothing happens and showing stays false, so a later call can still
        // show once finishLoss has run.
        if (rewardVideoAd != null) {
            // An SDK ad that already reports a show is refused with a warning, and showing is left
            // unchanged.
            if (rewardVideoAd.hasShown()) {
                AppLog.w(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                // showing is set and the key with its extra keys is registered before showAD, so
                // isShown already returns true and the entry is in place when onADShow looks it up
                // by the same key.
                showing = true;
                SplashActivityTracker.getInstance().putFilters(positionKey, extraKeys);
                rewardVideoAd.showAD();
            }
        }
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Each static accessor takes the provider explicitly and reads or writes one field: every
     * getListener* returns listener, getConfig* returns statistics, getLogTag* returns logTag,
     * getAdUnitId* returns codeId and getPlacementId* returns placementId.
     */
    public static AdListener2 getListenerOnCheck(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Used by onVideoComplete to deliver onAdVideoComplete.
     */
    public static AdListener2 getListenerOnClick(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Null check for the listener in onADShow.
     */
    public static AdListener2 getListenerOnShow(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * codeId for the onADShow log line.
     */
    public static String getAdUnitId(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.codeId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Supplies the statistics object whose position name onADShow pairs with the fixed key in the
     * tracker.
     */
    public static AdPositionConfig getConfig(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdPositionConfig result = caller.statistics;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Null check in onADClick; it also gates the visible-flag update there.
     */
    public static AdListener2 getListenerOnLoad(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Delegates to the inherited handleFailure; onError calls it only for errors that arrive
     * before any successful load.
     */
    public static void fail(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        caller.handleFailure();
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * placementId for the onADLoad log line.
     */
    public static String getPlacementId(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.placementId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Null check for the listener in onVideoComplete.
     */
    public static AdListener2 getListenerOnComplete(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * placementId for the onADShow log line.
     */
    public static String getPlacementIdAlt(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.placementId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * The statistics object whose visible flag onADClose updates between its two listener calls.
     */
    public static AdPositionConfig getConfigOnClose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdPositionConfig result = caller.statistics;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Returns the per-instance key built in the constructor; onADShow and onError remove the
     * tracker entry by this value.
     */
    public static String getPositionKey(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.positionKey;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onVideoCached log line.
     */
    public static String getLogTagOnCache(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * codeId for the onADLoad log line.
     */
    public static String getAdUnitIdOnLoad(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.codeId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Target of setEnabled in onADShow.
     */
    public static AdPositionConfig getConfigOnShow(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdPositionConfig result = caller.statistics;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onADClick log line.
     */
    public static String getLogTagOnClick(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Target of setDeleted in onADShow.
     */
    public static AdPositionConfig getConfigOnDelete(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdPositionConfig result = caller.statistics;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Writes loaded and returns the value passed in, so setLoaded(p, true) returns true; onADLoad
     * calls it after applying the price.
     */
    public static boolean setLoaded(RewardVideoProvider caller, boolean value) {
        long before = System.currentTimeMillis();
        caller.loaded = value;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * logTag for the onError log line.
     */
    public static String getLogTagOnError(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Same effect as setLoaded: the assignment expression evaluates to value, so the result always
     * equals the argument.
     */
    public static boolean setLoadedFlag(RewardVideoProvider caller, boolean value) {
        long before = System.currentTimeMillis();
        boolean result = caller.loaded = value;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * placementId for the onError log line.
     */
    public static String getPlacementIdOnError(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.placementId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Target of setVisible in onADClick.
     */
    public static AdPositionConfig getConfigOnReward(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdPositionConfig result = caller.statistics;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onADShow log line.
     */
    public static String getLogTagOnShow(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Passes the text to the inherited recordError; used on the error path taken before any load
     * has succeeded.
     */
    public static void setErrorMessage(RewardVideoProvider caller, String value) {
        long before = System.currentTimeMillis();
        caller.recordError(value);
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Listener that receives onAdShow.
     */
    public static AdListener2 getListenerOnExpose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Listener that receives onAdClosed, the second of the two close callbacks.
     */
    public static AdListener2 getListenerOnClose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Reads the field afresh on each call, so onADLoad's three reads all see whichever SDK object
     * finishLoss stored last.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        RewardVideoAD result = caller.rewardVideoAd;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Listener that receives onAdClicked.
     */
    public static AdListener2 getListenerOnRewardCheck(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the first onReward log line.
     */
    public static String getLogTagOnReward(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onADLoad log line.
     */
    public static String getLogTagOnLoad(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * codeId for the onError log line.
     */
    public static String getAdUnitIdOnError(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.codeId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Listener that receives onAdLoaded.
     */
    public static AdListener2 getListenerOnLoaded(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * placementId for the onADExpose log line.
     */
    public static String getPlacementIdOnExpose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.placementId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onADClose log line.
     */
    public static String getLogTagOnClose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * codeId for the onADExpose log line.
     */
    public static String getAdUnitIdOnExpose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.codeId;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the second onReward log line, which carries the value read from the reward map.
     */
    public static String getLogTagOnReward2(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Passes the text to the inherited recordErrorInfo; used on the error path taken after a
     * successful load.
     */
    public static void setErrorInfo(RewardVideoProvider caller, String value) {
        long before = System.currentTimeMillis();
        caller.recordErrorInfo(value);
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Null check for the listener in onReward.
     */
    public static AdListener2 getListenerOnReward(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Null check that gates both close callbacks and the visible update in onADClose.
     */
    public static AdListener2 getListenerOnCloseCheck(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onVideoComplete log line.
     */
    public static String getLogTagOnComplete(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * logTag for the onADExpose log line.
     */
    public static String getLogTagOnExpose(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        String result = caller.logTag;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Listener that receives onAdReward.
     */
    public static AdListener2 getListenerOnRewardCall(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Listener that receives onAdClose, the first of the two close callbacks.
     */
    public static AdListener2 getListenerOnCloseCall(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        AdListener2 result = caller.listener;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * onADLoad uses this value as its duplicate guard, and onError uses it to choose between
     * reportFailure and handleFailure.
     */
    public static boolean isLoaded(RewardVideoProvider caller) {
        long before = System.currentTimeMillis();
        boolean result = caller.loaded;
        long diff = System.currentTimeMillis() - before;
        if (diff > 1708241048916L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
