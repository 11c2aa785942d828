/*
 * Runs one rewarded-video ad source in an auction, with two paths chosen once by configFlag. When
 * adType is 5 and configFlag is 1, runBidding fetches a buyer ID, asks GdtBidRequester for a
 * server-side bid, and moves each result onto the main thread. From there the result either
 * records a winning price and token through setAdInfo, or marks the bid failed and sends the loss
 * URL with its placeholders filled in. Otherwise the base-class lifecycle decides the outcome, and
 * onWin and onLose hand off to the abstract onBiddingReady and sendTrackingUrl.
 * createRewardVideoAd builds the SDK ad object from the sound setting and any winning token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply sendTrackingUrl and onBiddingReady, which this class calls only when reporting
 * is enabled and configFlag is not 1. The fields activityRef, lossReportTag and winReportTag are
 * changed in place by the methods below.
 */
public abstract class GdtRewardVideoAd extends AbstractBiddingLoader {

    /**
     * These three decoded markers are replaced inside the win and loss report URLs. The first
     * receives a price, the second a token and the third a bid status code.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Activity 弱引用
     */
    public WeakReference<Activity> activityRef;
    /**
     * 广告配置标识
     */
    public final int configFlag;

    /**
     * configFlag is read once here, so every later branch in this object sees the same bidding
     * mode. Calling getActivity fills activityRef right away rather than on first use.
     */
    public GdtRewardVideoAd(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adViewState, String adPositionId) {
        super(context, adLoader, positionConfigItem, adListener, adViewState, adPositionId);
        configFlag = AdConfigManager2.getInstance().getBidTypeOrDefault();
        getActivity();
    }

    /**
     * 竞价失败上报请求的错误响应处理
     *
     * @param volleyError Volley错误信息
     */
    private void reportVolleyError(VolleyError volleyError) {
        // Only logs the failed loss-report request; the error is not passed anywhere and the
        // request is not sent again.
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价成功时设置广告信息
     *
     * @param adLoader 加载器.
     * @param bidToken 竞价标识.
     * @param price    广告出价.
     * @param nurl     胜利上报链接.
     * @param lurl     失败上报链接.
     */
    public static void notifyBidWin(GdtRewardVideoAd adLoader, String bidToken, Double price, String nurl, String lurl) {
        adLoader.setAdInfo(bidToken, price, nurl, lurl);
    }

    /**
     * Forwards to sendBidToken. failBidding uses it to submit a code and a message joined by a
     * decoded separator.
     */
    public static void submitBidToken(GdtRewardVideoAd adLoader, String message) {
        adLoader.sendBidToken(message);
    }

    /**
     * Forwards to onBidFailed, so the anonymous bid callback can reach the outer loader through
     * one static entry point.
     */
    public static void notifyBidFailed(GdtRewardVideoAd adLoader) {
        adLoader.onBidFailed();
    }

    /**
     * 从参数表中读取配置值
     */
    public void applyMapConfig(Map<String, Object> map) {
        if (map != null) {
            // A null map, a missing key or a value that is not a String leaves the reporter extra
            // unchanged.
            Object temp = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (temp instanceof String) {
                AdReporter.setExtra((String) temp);
            }
        }
    }

    /**
     * 广告 UI 封装回调接口
     *
     * @param adManagerHolder 广告回调接口.
     * @return 封装后的回调.
     */
    @Override
    public BannerController wrapAdCallback(BannerController adManagerHolder) {
        return new ViewDelegate(adManagerHolder);
    }

    @Override
    public AdInteractionController wrapInteractionCallback(AdInteractionController controller) {
        return new InteractionDelegate(controller);
    }

    /**
     * 是否有 Activity 上下文
     */
    @Override
    public boolean hasActivity() {
        // This can refresh the cached Activity as a side effect, because getActivity resolves it
        // again once the weak reference has been cleared.
        return getActivity() != null;
    }

    /**
     * 广告源竞价胜利的生命周期函数
     *
     * @param loser 加载器对象
     */
    @Override
    public void onWin(AdLoader loser) {
        super.onWin(loser);
        // isReady is true only when configFlag is 1, so this handoff happens only on the path that
        // does not use server-side bidding.
        if (isReportEnabled() && !isReady()) {
            onBiddingReady();
        }
    }

    /**
     * 获取加载器映射的枚举值
     *
     * @return AdSourceType 加载期映射枚举值
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceMapping.resolveSourceType(this);
    }

    /**
     * 获取广告Activity.
     *
     * @return Activity.
     */
    public Activity getActivity() {
        // The Activity is looked up again when none has been cached or the weak reference was
        // collected. The context's own Activity is preferred, with the top Activity as fallback. A
        // null result is still wrapped and returned, so the next call simply tries again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    /**
     * 替换竞价失败上报链接中的占位符并发送上报
     *
     * @param token 竞价标识.
     * @param price 广告出价.
     * @param bid   竞价状态.
     */
    public void requestWithTemplate(String token, int price, int bid) {
        // The loss URL is sent only for adType 5 on the server-side path. The replaced URL is
        // written back into lossReportTag, not into a local variable.
        if (lossReportTag != null && adType == 5 && configFlag == 1) {
            // A price of 0 removes the marker, while 350 would insert "350". failBidding relies on
            // this by passing 0.
            lossReportTag = lossReportTag.replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price));
            lossReportTag = lossReportTag.replace(valuePlaceholder, token);
            // prepareLoss passes status 1 and failBidding passes status 4.
            lossReportTag = lossReportTag.replace(typePlaceholder, String.valueOf(bid));
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReportTag);
            CachedStringRequest request = (CachedStringRequest) CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(lossReportTag)
                    .setListener(this::logBidResponse)
                    .setRetryPolicy(this::reportVolleyError)
                    .build();
            request.send();
        }
    }

    /**
     * 竞价失败上报请求的成功响应处理
     *
     * @param str 响应内容
     */
    private void logBidResponse(String str) {
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价失败时发送上报
     */
    @Override
    public void prepareLoss() {
        // The token is the MD5 of the winning source's name, sent together with the loss price
        // held by the base class.
        requestWithTemplate(HashUtil.stringMd5(winnerLoader.getAdSource().getSourceName()), lossPrice, 1);
    }

    /**
     * 获取当前广告源是否支持竞价
     */
    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    /**
     * 获取竞价请求使用的应用 ID
     *
     * @return String
     */
    public String getBidToken() {
        // This assumes getAdSource returns a GdtSdkAdapter; any other adapter type makes the cast
        // throw.
        return ((GdtSdkAdapter) getAdSource()).getAppId();
    }

    /**
     * 根据竞价类型设置广告价格
     *
     * @param price        广告出价(分).
     * @param priceCurrent 广告出价字符串.
     */
    public void applyPrice(int price, String priceCurrent) {
        // On the server-side path the price comes from bidPrice, which was already converted when
        // the bid was accepted. Otherwise for adType 5 the price is in fen, with -1 meaning none,
        // so 1250 becomes 12.5. Other ad types parse priceCurrent, and a string that cannot be
        // parsed leaves the price as it was.
        if (adType == 5) {
            if (configFlag == 1) {
                if (bidPrice != null) {
                    setPrice(bidPrice);
                }
            } else if (price != -1) {
                setPrice(price / 100.0);
            }
        } else {
            try {
                setPrice(Double.valueOf(priceCurrent));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isReady() {
        // onWin and onLose use this to skip the handoffs that the server-side path does not need.
        return configFlag == 1;
    }

    /**
     * 竞价胜利上报请求的错误响应处理
     *
     * @param errorBid Volley错误信息
     */
    private void logLoadError(VolleyError errorBid) {
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价胜利上报请求的成功响应处理
     *
     * @param str 响应内容
     */
    private void logLoadSuccess(String str) {
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareWin() {
        // Only the price marker is filled in the win URL; a winPrice of 0 blanks it.
        if (winReportTag != null && adType == 5 && configFlag == 1) {
            winReportTag = winReportTag.replace(indexPlaceholder, winPrice == 0 ? "" : String.valueOf(winPrice));
            CachedStringRequest request = (CachedStringRequest) CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(winReportTag)
                    .setListener(this::logLoadSuccess)
                    .setRetryPolicy(this::logLoadError)
                    .build();
            request.send();
        }
    }

    @Override
    public void runBidding() {
        // Any other ad type or configFlag value skips the remote bid and goes to the else branch
        // at the end.
        if (adType == 5 && configFlag == 1) {
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            // Without a buyer ID no request is made. A decoded message is submitted and the bid is
            // marked failed at once.
            if (TextUtils.isEmpty(buyerId)) {
                sendBidToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBidFailed();
                return;
            }
            // Both callbacks below move their work to the main thread before they touch loader
            // state.
            GdtBidRequester.getInstance().requestBid(getBidToken(), positionId, buyerId, customBidParam, new BidCallback<GDTS2SBiddingBean.Resp>() {
                private void handleResp(GDTS2SBiddingBean.Resp resp) {
                    String token = resp.getToken();
                    List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                    // Only the first bid of the first seat is used. Empty lists skip to the
                    // failure reporting below.
                    if (!seatbidList.isEmpty()) {
                        List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                        if (!bidList.isEmpty()) {
                            GDTS2SBiddingBean.Bid bid = bidList.get(0);
                            if (String.valueOf(bid.getPrice()) != null) {
                                try {
                                    // The bid price is in fen and is divided into yuan here, so
                                    // 800 becomes 8.0. The return after a successful notifyBidWin
                                    // keeps the failure path from running.
                                    Double price = bid.getPrice() / 100.0;
                                    notifyBidWin(GdtRewardVideoAd.this, token, price, bid.getNurl(), bid.getLurl());
                                    return;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    // Code 512 is the reason used when no usable bid came back and the response
                    // gives no nbr.
                    String reportTag = String.valueOf(512);
                    String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A non-empty nbr replaces the default code. When it equals one of the decoded
                    // values, the matching decoded text is appended to the message; an nbr that
                    // matches none keeps the base message.
                    if (!TextUtils.isEmpty(resp.getNbr())) {
                        reportTag = resp.getNbr();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportTag)) {
                            resultMsg = resultMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    reportResult(reportTag, resultMsg);
                }

                private void reportResult(String str, String str2) {
                    // Failure handling runs on the main thread, both for failures after a response
                    // and for network failures.
                    ThreadUtils2.runOnMain(() -> failBidding(str, str2));
                }

                private void failBidding(String str, String str2) {
                    // The steps run in this order: the bid is marked failed, then the code and
                    // message are submitted, then the loss URL is sent with an empty token, the
                    // price marker blanked and status 4.
                    notifyBidFailed(GdtRewardVideoAd.this);
                    submitBidToken(GdtRewardVideoAd.this, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                    GdtRewardVideoAd.this.requestWithTemplate("", 0, 4);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // A transport failure is reported with code 510 and the requester's own error
                    // message.
                    reportResult(String.valueOf(510), errorMessage);
                }

                public void dispatchResp(GDTS2SBiddingBean.Resp resp) {
                    ThreadUtils2.runOnMain(() -> handleResp(resp));
                }

                @Override
                public void onSuccess(GDTS2SBiddingBean.Resp body) {
                    dispatchResp((GDTS2SBiddingBean.Resp) body);
                }
            });
        } else {
            // Off the server-side path, any bid ID and price are cleared before finishLoss ends
            // this source's part.
            adId = null;
            bidPrice = null;
            finishLoss();
        }
    }

    /**
     * 创建一个激励视频广告对象
     *
     * @param activity    Activity
     * @param adPlaceId   String
     * @param rewardvideo RewardVideoADListener
     * @param token       String
     */
    public RewardVideoAD createRewardVideoAd(Context activity, String adPlaceId, RewardVideoADListener rewardvideo, String token) {
        // soundMode 0 leaves voiceMode null so the constructor without it is used. soundMode 1
        // maps to false and any other value maps to true.
        Boolean voiceMode = null;
        if (soundMode != 0) {
            voiceMode = soundMode != 1;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(token)) {
            rewardVideoAD = voiceMode == null ? new RewardVideoAD(activity, adPlaceId, rewardvideo) : new RewardVideoAD(activity, adPlaceId, rewardvideo, voiceMode);
        } else {
            // With a bid token and no sound setting, true is passed because the token constructor
            // needs an explicit boolean.
            rewardVideoAD = voiceMode != null ? new RewardVideoAD(activity, adPlaceId, rewardvideo, voiceMode, token) : new RewardVideoAD(activity, adPlaceId, rewardvideo, true, token);
        }
        // The user ID and custom data are attached so they travel with the SDK's server-side
        // reward verification.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData()) //透传参数
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    /**
     * 通知监听器加载失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public void reportFailure(int errorCode, String errorMsg) {
        // A null listener is ignored. Only an AdListener receives the error code and message;
        // other listeners get onFailed with no details.
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onError(new ConfigEntry(errorCode, errorMsg));
            } else {
                listener.onFailed();
            }
        }
    }

    public interface AdState {
        int STATE_NONE = -1;
        int STATE_ACTIVE = 1;
        int STATE_READY = 2;
        int STATE_PENDING = 3;
        int STATE_ERROR = 4;
        int STATE_BIDDING = 5;
    }

    /**
     * 解析竞价数据并写入上报信息.
     */
    @Override
    public void parseBidResponse() {
        // param stays null unless a bid payload exists, so the finally block reports nothing when
        // there is no payload.
        JSONObject param = null;
        try {
            // A payload that is not a JSONObject throws here; the Throwable handler below catches
            // it, and nothing is reported because param is still null.
            JSONObject bidObject = (JSONObject) getBidPayload();
            if (bidObject != null) {
                param = new JSONObject();
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // 嵌套在字符串字段中的 JSON 数据
                JSONObject extObject = new JSONObject(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The extracted values are logged only after the user agreement has been accepted; the
            // reporting below runs either way.
            if (AppBootstrap.isAgreed()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (param != null ? param.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (param != null) {
                // Each reporter call reads one of the five copied keys, and a key that is absent
                // is passed as null.
                AdReporter.reportTitle(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportPrice(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportSource(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportAdvertiser(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportMediaUrl(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * 广告源竞价失败的生命周期函数
     *
     * @param adLoader 加载器对象.
     */
    @Override
    public void onLose(AdLoader adLoader) {
        super.onLose(adLoader);
        if (isReportEnabled() && !isReady()) {
            String reason;
            // The reason depends on whether the winning source's name equals a decoded value. It
            // is passed to the subclass together with the loss price.
            if (adLoader.getAdSource().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            sendTrackingUrl(reason, lossPrice);
        }
    }

    /**
     * 发送参数URL拼装上报地址。
     *
     * @param reason
     * @param lossPrice
     */
    public abstract void sendTrackingUrl(String reason, int lossPrice);

    /**
     * 广告源竞价比对准备完毕
     */
    public abstract void onBiddingReady();

}
