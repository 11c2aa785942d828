/*
 * Runs one rewarded-video ad from TTAdSdk for a bidding ad position. finishLoss asks the SDK to
 * load an ad. The load callback stores the TTRewardVideoAd and attaches a RewardInteraction
 * listener, and showAd later plays the ad in an Activity. The SDK's playback events go into
 * RewardInteraction, which logs them, updates the statistics trackers and the
 * SplashActivityTracker entries keyed by adKey, and passes them on to the inherited listener. The
 * static accessors give the anonymous callbacks the inherited fields listener, codeId, appId,
 * adSlot, statistics, viewState and context. A show needs a finished load first, and rewardFired
 * lets only one reward through per instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Keeps per-ad state in public fields: the loaded ad, its interaction listener, the tracker key
 * with its filter values, and the reward flag.
 */
public class RewardAdController extends BiddingAdAdapter {
    /**
     * Set by the first reward that onRewardArrived passes on. Both reward branches test it with
     * compareAndSet, so a second reward callback for the same controller is dropped, even one
     * arriving on another thread.
     */
    public final AtomicBoolean rewardFired = new AtomicBoolean(false);
    /**
     * showAd registers this key with SplashActivityTracker, and onAdShow and onVideoError remove
     * it again. It is built once from a decoded prefix, the position type and this object's
     * hashCode, so each controller instance gets its own key.
     */
    public String adKey;
    /**
     * Filter values that showAd passes to SplashActivityTracker.putFilters together with adKey.
     */
    public ArrayList<String> extras;
    /**
     * Null until onRewardVideoAdLoad runs. showAd, getRawAdObject and the expiry check in
     * onVideoError all read it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Created at load time. showAd attaches it to the ad again just before each show.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    public RewardAdController(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdViewState adViewState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener2, adViewState, str);
        // getAdPositionType is called here, so positionConfigItem must be non-null when the object
        // is built.
        this.adKey = StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> list = new ArrayList<>();
        this.extras = list;
        // The list is created and filled in the constructor, so the putFilters call in showAd
        // never gets a null list.
        list.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited codeId at the moment of the call. onAdShow uses it as the log tag.
     */
    public static String getCodeId(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a failure to the inherited listener. An AdListener gets onFailed with the code and
     * message wrapped in a ConfigEntry. Any other AdListener2 gets only notifyError, without the
     * details. A null listener gets nothing. onVideoError reaches the listener through this
     * method.
     */
    public static void notifyFailed(RewardAdController controller, int code, String message) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        if (adListener2 != null) {
            // The instanceof test chooses the callback that can carry the code and message, when
            // the listener supports it.
            if (adListener2 instanceof AdListener) {
                ((AdListener) adListener2).onFailed(new ConfigEntry(code, message));
            } else {
                adListener2.notifyError();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener. onAdClose calls onAdClosed on it after the null check done
     * through getCloseTarget.
     */
    public static AdListener2 getAdListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited statistics tracker. The bar-click handler stores the repeated-touch
     * flag in it.
     */
    public static AdPositionConfig getTracker(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = controller.statistics;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the same listener field as getCloseTarget, so the null check in onAdClose also
     * protects the onClose call.
     */
    public static AdListener2 getCloseHandler(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited listener. onAdShow tests it for null before calling onShow through
     * getShowListener, which reads the same field.
     */
    public static AdListener2 getShowHandler(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited listener. onSkippedVideo tests it for null before forwarding through
     * getSkipVideoListener.
     */
    public static AdListener2 getSkipListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited listener. The branch for non-zero reward types calls onReward on it.
     */
    public static AdListener2 getRewardHandler(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Casts the context's application context to Application, and throws ClassCastException if it
     * is some other Context. onVideoComplete uses it to reach AdHelper.
     */
    public static Application getApplication(RewardAdController controller) {
        long start = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same cast as getApplication. onAdShow uses it to reach the AdHelper that stores the request
     * id.
     */
    public static Application getAppInstance(RewardAdController controller) {
        long start = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the inherited appId. The load-success log appends it.
     */
    public static String getMediaName(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited listener. The bar-click handler calls onAdClicked on it.
     */
    public static AdListener2 getClickListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId. onRewardArrived uses it as the tag of its first log line.
     */
    public static String getSlotId(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId. onAdClose uses it as its log tag.
     */
    public static String getPositionId(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the statistics tracker. onAdShow reads its legacy code from it.
     */
    public static AdPositionConfig getConfigTracker(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = controller.statistics;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns appId. onAdShow appends it to its log line after the ad slot.
     */
    public static String getMediaLabel(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the statistics tracker. onAdClose stores the repeated-touch flag in it.
     */
    public static AdPositionConfig getRewardTracker(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = controller.statistics;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the inherited viewState. onAdShow checks it for null before reading the request id
     * through getAdInfo.
     */
    public static AdViewState getAdData(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdViewState adViewState = controller.viewState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    /**
     * Returns codeId. The deprecated onRewardVerify uses it as its log tag.
     */
    public static String getVerifyTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same viewState as getAdData. It is only called after that null check.
     */
    public static AdViewState getAdInfo(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdViewState adViewState = controller.viewState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    /**
     * Returns the listener. onAdClose uses it as the null guard for the three calls after it.
     */
    public static AdListener2 getCloseTarget(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns appId. The load-error log appends it.
     */
    public static String getMediaId(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. The invalid-reward branch uses it as the null guard before calling
     * onError.
     */
    public static AdListener2 getRewardListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener. The bar-click handler uses it as the null guard.
     */
    public static AdListener2 getVideoBarListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId. The load-error log uses it as its tag.
     */
    public static String getErrorTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, not a message. The debug log in the type-0 reward branch uses it as its tag.
     */
    public static String getErrorMessage(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. onSkippedVideo forwards the skip through it.
     */
    public static AdListener2 getSkipVideoListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the statistics tracker. onAdShow records on it whether the adKey entry was removed.
     */
    public static AdPositionConfig getImpressionTracker(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = controller.statistics;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the listener. The branch for non-zero reward types uses it as the null guard.
     */
    public static AdListener2 getRewardReceiver(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener. onAdShow calls onShow on it.
     */
    public static AdListener2 getShowListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId. onVideoComplete uses it as its log tag.
     */
    public static String getCompleteTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId. The warning logged for an invalid reward uses it as its tag.
     */
    public static String getRewardTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. The type-0 reward branch uses it as the null guard, before the flag is
     * touched.
     */
    public static AdListener2 getAwardListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener. The load callback uses it as the null guard before onAdLoaded.
     */
    public static AdListener2 getLoadListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited adSlot string. The video-error log appends it.
     */
    public static String getAdSource(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.adSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. The invalid-reward branch calls onError on it.
     */
    public static AdListener2 getRewardTarget(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns adSlot. The onAdShow log appends it.
     */
    public static String getAdSlot(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.adSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId. onVideoError uses it as its log tag.
     */
    public static String getVideoErrorTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the text to the inherited recordError. The load-error callback calls it after
     * release.
     */
    public static void reportError(RewardAdController controller, String str) {
        long start = System.currentTimeMillis();
        controller.recordError(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener. onVideoComplete calls onVideoComplete on it.
     */
    public static AdListener2 getVideoCompleteListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns appId. The video-error log appends it.
     */
    public static String getErrorMediaId(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. The type-0 reward branch calls onReward on it.
     */
    public static AdListener2 getAwardHandler(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Calls the inherited destroy. The load-error callback uses it before the error is recorded.
     */
    public static void release(RewardAdController controller) {
        long start = System.currentTimeMillis();
        controller.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same cast as getApplication. onVideoError uses it to reset AdHelper.
     */
    public static Application getAppContext(RewardAdController controller) {
        long start = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adSlot. The load-error log appends it.
     */
    public static String getAdUnit(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.adSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId. The bar-click handler uses it as its log tag.
     */
    public static String getBarClickTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener. The load callback calls onAdLoaded on it.
     */
    public static AdListener2 getLoadedListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the statistics tracker. onAdShow stores the addUniqueValue result on it.
     */
    public static AdPositionConfig getStatTracker(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = controller.statistics;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the listener. onVideoComplete uses it as the null guard.
     */
    public static AdListener2 getCompleteListener(RewardAdController controller) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = controller.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId. The load-success log uses it as its tag.
     */
    public static String getLoadedTag(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the text to the inherited applyErrorMessage. onVideoError calls it just before
     * notifyFailed.
     */
    public static void setErrorMessage(RewardAdController controller, String str) {
        long start = System.currentTimeMillis();
        controller.applyErrorMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSlot. The load-success log appends it.
     */
    public static String getAdType(RewardAdController controller) {
        long start = System.currentTimeMillis();
        String str = controller.adSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Starts an asynchronous load and returns at once; results arrive through the anonymous
     * RewardVideoAdListener. Each call builds a new slot and a new listener. If it is called
     * again, rewardVideoAd and rewardListener are replaced when the new load callback fires.
     */
    @Override
    public void finishLoss() {
        long start = System.currentTimeMillis();
        // The slot comes from the same buildAdSlot that getBidId uses to request its bidding
        // token.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            // Forwards the reward video's playback events to the ad listener and trackers
            class RewardInteraction implements TTRewardVideoAd.RewardAdInteractionListener {
                /**
                 * Holds no state of its own. Each callback reaches the controller through
                 * RewardAdController.this.
                 */
                RewardInteraction() {
                }

                /**
                 * Logs the close. Only when a listener exists does it call onClose, store the
                 * current repeated-touch flag in the tracker, and then call onAdClosed. With no
                 * listener, the tracker update is skipped as well.
                 */
                @Override
                public void onAdClose() {
                    long start = System.currentTimeMillis();
                    AppLog.info(RewardAdController.getPositionId(RewardAdController.this), RewardAdController.this.getClass().getSimpleName() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (RewardAdController.getCloseTarget(RewardAdController.this) != null) {
                        RewardAdController.getCloseHandler(RewardAdController.this).onClose();
                        // Stores the value SplashActivityTracker.isRepeatedTouch gives at close
                        // time. The bar-click handler stores the same flag through getTracker.
                        RewardAdController.getRewardTracker(RewardAdController.this).setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                        RewardAdController.getAdListener(RewardAdController.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Logs the show, then settles the SplashActivityTracker entries and tracker flags
                 * before it notifies onShow. The AdHelper request id is set last, even when no
                 * listener exists.
                 */
                @Override
                public void onAdShow() {
                    long start = System.currentTimeMillis();
                    AppLog.info(RewardAdController.getCodeId(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getAdSlot(RewardAdController.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getMediaLabel(RewardAdController.this));
                    // Removes the entry that showAd registered under adKey. The boolean result is
                    // stored on the tracker with setDeleted.
                    boolean removedMatchedKey = SplashActivityTracker.getInstance().removeMatchedKey(RewardAdController.this.adKey);
                    RewardAdController.getImpressionTracker(RewardAdController.this).setDeleted(removedMatchedKey);
                    // Gives addUniqueValue a decoded label and the position's legacy code, and
                    // stores the boolean it returns with setEnabled.
                    RewardAdController.getStatTracker(RewardAdController.this).setEnabled(SplashActivityTracker.getInstance().addUniqueValue(StringCipher.decrypt(new byte[]{}, new byte[]{}), RewardAdController.getConfigTracker(RewardAdController.this).getLegacyCode()));
                    if (RewardAdController.getShowHandler(RewardAdController.this) != null) {
                        RewardAdController.getShowListener(RewardAdController.this).onShow();
                    }
                    // Takes the request id from viewState. When viewState is null it stores an
                    // empty string, so the call does not throw.
                    AdHelper.getHelper(RewardAdController.getAppInstance(RewardAdController.this)).setRequestId(RewardAdController.getAdData(RewardAdController.this) != null ? RewardAdController.getAdInfo(RewardAdController.this).getRequestId() : "");
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Logs the click. When a listener exists, it stores the repeated-touch flag in the
                 * tracker and then calls onAdClicked.
                 */
                @Override
                public void onAdVideoBarClick() {
                    long start = System.currentTimeMillis();
                    AppLog.info(RewardAdController.getBarClickTag(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (RewardAdController.getVideoBarListener(RewardAdController.this) != null) {
                        RewardAdController.getTracker(RewardAdController.this).setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                        RewardAdController.getClickListener(RewardAdController.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Reads the reward details and picks one of three paths. An invalid reward becomes
                 * onError. A valid reward of type 0 or of any other type becomes onReward, but
                 * only the first time. Example: a valid type-0 callback sets rewardFired and calls
                 * onReward. A later valid type-1 callback fails compareAndSet and is ignored.
                 */
                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    long start = System.currentTimeMillis();
                    // Five values are read by decoded keys, so extraInfo must be non-null. Under
                    // Bundle rules a missing int or float key reads as 0 and a missing string key
                    // reads as null.
                    int errorCode = extraInfo.getInt(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    String errorMessage = extraInfo.getString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    String rewardText = extraInfo.getString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    int rewardCount = extraInfo.getInt(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    float rewardValue = extraInfo.getFloat(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AppLog.info(RewardAdController.getSlotId(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + isRewardValid + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardType + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardText + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardCount + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardValue);
                    // An invalid reward goes to onError with a ConfigEntry of the bundle's code
                    // and message. It leaves rewardFired unchanged, so a later valid reward can
                    // still be delivered.
                    if (!isRewardValid) {
                        AppLog.warn(RewardAdController.getRewardTag(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                        if (RewardAdController.getRewardListener(RewardAdController.this) != null) {
                            RewardAdController.getRewardTarget(RewardAdController.this).onError(new ConfigEntry(errorCode, errorMessage));
                        }
                    } else if (rewardType == 0) {
                        AppLog.debugChunked(RewardAdController.getErrorMessage(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardText + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardCount);
                        // The listener is checked before compareAndSet. A reward that arrives
                        // while no listener is set therefore leaves the flag false.
                        if (RewardAdController.getAwardListener(RewardAdController.this) != null && RewardAdController.this.rewardFired.compareAndSet(false, true)) {
                            RewardAdController.getAwardHandler(RewardAdController.this).onReward();
                        }
                    } else if (RewardAdController.getRewardReceiver(RewardAdController.this) != null && RewardAdController.this.rewardFired.compareAndSet(false, true)) {
                        RewardAdController.getRewardHandler(RewardAdController.this).onReward();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Only logs the verify flag. Delivery of the reward is decided in onRewardArrived.
                 */
                @Override
                @Deprecated
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    long start = System.currentTimeMillis();
                    AppLog.debugChunked(RewardAdController.getVerifyTag(RewardAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + rewardVerify);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Forwards the skip to the listener when one is set. Nothing else changes.
                 */
                @Override
                public void onSkippedVideo() {
                    long start = System.currentTimeMillis();
                    if (RewardAdController.getSkipListener(RewardAdController.this) != null) {
                        RewardAdController.getSkipVideoListener(RewardAdController.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Logs and forwards completion, then resets the application's AdHelper. The reset
                 * runs even without a listener.
                 */
                @Override
                public void onVideoComplete() {
                    long start = System.currentTimeMillis();
                    AppLog.info(RewardAdController.getCompleteTag(RewardAdController.this), RewardAdController.this.getClass().getSimpleName() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (RewardAdController.getCompleteListener(RewardAdController.this) != null) {
                        RewardAdController.getVideoCompleteListener(RewardAdController.this).onVideoComplete();
                    }
                    AdHelper.getHelper(RewardAdController.getApplication(RewardAdController.this)).reset();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * Removes the adKey entry, logs, resets AdHelper, sets the error message and then
                 * notifies the failure, in that order.
                 */
                @Override
                public void onVideoError() {
                    long start = System.currentTimeMillis();
                    SplashActivityTracker.getInstance().removeMatchedKey(RewardAdController.this.adKey);
                    AppLog.info(RewardAdController.getVideoErrorTag(RewardAdController.this), RewardAdController.this.getClass().getSimpleName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getAdSource(RewardAdController.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getErrorMediaId(RewardAdController.this));
                    AdHelper.getHelper(RewardAdController.getAppContext(RewardAdController.this)).reset();
                    // The ad counts as expired only when it is non-null and the current time is
                    // past its expiration timestamp. Example: with a timestamp of 1000 and a time
                    // of 1001, expired is true and a decoded suffix is added. At 1000, or with a
                    // null ad, no suffix is added.
                    boolean expired = RewardAdController.this.rewardVideoAd != null && System.currentTimeMillis() > RewardAdController.this.rewardVideoAd.getExpirationTimestamp();
                    RewardAdController.setErrorMessage(RewardAdController.this, StringCipher.decrypt(new byte[]{}, new byte[]{}) + (expired ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : ""));
                    // The failure goes through notifyFailed, so the type of listener decides
                    // between onFailed and notifyError.
                    RewardAdController.notifyFailed(RewardAdController.this, -500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049577L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Handles a load failure. It logs the slot, media id, code and message, releases the
            // adapter with destroy, and then records the code and message joined by a decoded
            // separator.
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                AppLog.error(RewardAdController.getErrorTag(RewardAdController.this), RewardAdController.this.getClass().getSimpleName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getAdUnit(RewardAdController.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getMediaId(RewardAdController.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                RewardAdController.release(RewardAdController.this);
                RewardAdController.reportError(RewardAdController.this, code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049561L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the loaded ad, reports its media extra info, and attaches the download and
            // interaction listeners before telling the listener onAdLoaded. Because of this order,
            // a show started from inside onAdLoaded already has its callbacks wired.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd loadedAd) {
                long start = System.currentTimeMillis();
                AppLog.info(RewardAdController.getLoadedTag(RewardAdController.this), RewardAdController.this.getClass().getSimpleName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getAdType(RewardAdController.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardAdController.getMediaName(RewardAdController.this));
                RewardAdController.this.rewardVideoAd = loadedAd;
                // reportMapValues gets the map that getMediaExtraInfo returns for this ad.
                RewardAdController.this.reportMapValues(loadedAd.getMediaExtraInfo());
                RewardAdController.this.rewardVideoAd.setDownloadListener(new DownloadStatusListener());
                // A new RewardInteraction is created for each load. showAd attaches this same
                // instance again before it shows the ad.
                RewardAdController.this.rewardListener = new RewardInteraction();
                RewardAdController.this.rewardVideoAd.setRewardAdInteractionListener(RewardAdController.this.rewardListener);
                if (RewardAdController.getLoadListener(RewardAdController.this) != null) {
                    RewardAdController.getLoadedListener(RewardAdController.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049561L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Ignored; load success is reported only from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049561L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Ignored as well. The cached ad passed here is not stored; rewardVideoAd keeps the
            // instance from the load callback.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd cachedAd) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049561L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK for a bidding token for the slot built by buildAdSlot, passing true and 7 as
     * given, and returns the token as the bid id.
     */
    @Override
    public String getBidId() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Reads a field of rewardVideoAd by reflection, then a field of that object, then calls a
     * method on the result, and casts the return value to JSONObject. Reflection failures are
     * thrown to the caller, and a result that is not a JSONObject throws ClassCastException.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get()).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get()).method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Returns true in every state, including before any load. showAd makes its own null check on
     * rewardVideoAd.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing if the ad has not loaded or activity is null. Otherwise it attaches the
     * listener again and registers adKey with its extras before the show starts, so the removal in
     * onAdShow finds the entry.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
            SplashActivityTracker.getInstance().putFilters(this.adKey, this.extras);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049547L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
