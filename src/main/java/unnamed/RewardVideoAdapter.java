/*
 * Loads and shows a Baidu rewarded video ad and handles bidding. loadAd builds and configures an
 * SDK ad object, then starts the request. The SDK's listener callbacks then pass show, click,
 * skip, completion, reward and close events on to the shared listener. Load or cache failures are
 * recorded and trigger a reload. A shown ad reports a bidding win at its own ECPM level, while
 * onBiddingFail reports a loss along with details of the winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告适配器。
 * <p>
 * <h3>功能概述：</h3>
 * <ul>
 *   <li>激励广告加载 — 通过百度 SDK 的 {@link RewardVideoAd} 加载广告</li>
 *   <li>激励验证 — 接收百度 SDK 的激励回调，验证用户是否获得奖励</li>
 *   <li>竞价支持 — 展示时上报竞胜方，竞价失败时上报竞败方</li>
 * </ul>
 *
 * @see ReportingAdLoader
 * @see RewardVideoAd
 */
public class RewardVideoAdapter extends ReportingAdLoader {

    /** 百度 SDK 的激励广告实例 */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument to the superclass; this adapter holds no ad instance until loadAd runs.
     */
    public RewardVideoAdapter(
            Context context,
            AdLoaderBase loader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 callback,
            AdViewState state,
            String placement
    ) {
        super(context, loader, positionConfigItem, callback, state, placement);
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isAvailable() {
        // Adds no check of its own; availability is decided entirely by the superclass.
        return super.isAvailable();
    }

    /**
     * Each call replaces any earlier rewardVideoAd with a new instance. Callbacks arrive later
     * from the SDK, so all settings are applied before load() is called last.
     */
    @Override
    public void loadAd() {
        // 创建激励广告实例，并设置回调监听
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                // 1.广告被成功展示时触发此方法
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onRewardShown();
                }
                // 竞价广告曝光时上报竞胜方ECPM
                if (rewardVideoAd != null) {
                    // The winning price reported is the ad's own ECPM level, which is the same
                    // value that is logged just above.
                    AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getLoaderBase().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClose(float playScale) {
                // 2.激励视频关闭时触发此方法
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // report() is called before onAdClosed, so reporting happens before close
                    // handling runs.
                    listener.report();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 3.激励视频缓存成功
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                // 4.激励视频缓存失败
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video cache is handled like a failed load: the error is recorded and a
                // reload is started.
                recordLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                reloadAfterError();
            }

            @Override
            public void playCompletion() {
                // 5. 激励视频播放完成时触发此方法
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onPlayCompleted();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // 6.激励验证结果
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (listener != null) {
                    if (rewardVerify) {
                        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onRewardVerified();
                    } else {
                        // When reward verification fails, it reaches the listener as an error with
                        // code -500 rather than as a separate callback.
                        listener.onError(new ConfigEntry(-500,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // 7.广告加载成功
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // ECPM is parsed from the SDK's level string and stored only when isLoadSuccess()
                // is true. The listener is told about the load either way.
                if (isLoadSuccess()) {
                    double ecpm = parseRatio(rewardVideoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                // 8.激励视频被跳过时触发此方法
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                // 9.广告加载失败时触发
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0);
                // arg0 is the SDK's failure message; it is recorded before the reload begins.
                recordLoadError(arg0);
                reloadAfterError();
            }

            @Override
            public void onAdClick() {
                // 10.激励视频广告被点击时触发此方法
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }, false);
        // Configuration is applied in sequence before load(); the request parameters come from the
        // builder's build() result.
        rewardVideoAd.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();

    }

    @Override
    public void showAd(Activity activity) {
        // Must follow loadAd, because rewardVideoAd stays null until then. The activity argument
        // is not used.
        rewardVideoAd.show();
    }

    @Override
    public Object fetchRawObject() throws Throwable {
        // Reads a field of the SDK object by reflection, then reads a second field of that result.
        // A missing field throws, and the Throwable is passed to the caller.
        Object rewardVideoAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return rewardVideoAd;
    }

    @Override
    public void onBiddingFail(AdLoader otherLoader) {
        // Superclass loss handling runs first. The SDK loss report is sent only when an ad
        // instance exists.
        super.onBiddingFail(otherLoader);
        if (rewardVideoAd != null) {
            String ratioStatus = getRatioStatus();
            HashMap map = buildReportMap(otherLoader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getLoaderBase().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends the ratio status together with the report map built from the winning loader.
            rewardVideoAd.biddingFail(ratioStatus, map);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Always marks this adapter as taking part in bidding.
        return true;
    }
}
