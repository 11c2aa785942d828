/*
 * Loads one native feed ad through the ad SDK's BaiduNativeManager and exposes it to the shared
 * loader framework as an interaction ad source. loadAd builds request parameters, sets the app sid
 * and requests a feed. The SDK listener then either records a "code + message" error and fires
 * failure, or keeps the first response, prices it, wraps it in a BaiduNativeAdapter presenter and
 * notifies the ad listener. showAd depends on that presenter having been set by a successful load:
 * it binds the activity and reports a bidding win when the ad completes, while
 * reportBiddingFailure reports a loss. The static pass-through helpers let the anonymous listener
 * classes read and write this loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAd3 extends ReportingAdLoader {
    /**
     * Created once per loader and reused for every loadAd call; the same manager serves repeated
     * requests for this position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. It is read later by showAd's completion
     * listener, fetchRawObject and reportBiddingFailure, so those paths must tolerate a loader
     * that never loaded.
     */
    private NativeResponse nativeAd;

    public BaiduNativeAd3(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adCallback, String str) {
        super(context, requestInfo, positionConfigItem, adListener, adCallback, str);
        // positionId is an inherited field, so it must already be set by the super constructor
        // before this line builds the manager with it.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * fireNoAdFailure, fireNativeFailure and fireLoadFailure all call the same fireFailure. The
     * separate names only distinguish the callback path (onNoAd, onNativeFail, empty onNativeLoad)
     * that reaches it.
     */
    public static void fireNoAdFailure(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.fireFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setNoAdError, setLoadError and setNoAdErrorMessage all forward to setError. Whichever
     * failure callback runs, the error text ends up in the same place.
     */
    public static void setNoAdError(BaiduNativeAd3 baiduNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.setError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getNoAdTag, getClickTag, getVideoSuccessTag, getFailTag, getLoadTag and getVideoFailTag all
     * return the one inherited tag field. Every log line from this loader therefore shares a
     * single tag.
     */
    public static String getNoAdTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the presenter that showAd later configures, and returns the same object it was given.
     * onNativeLoad calls it once per successful load, replacing any earlier presenter.
     */
    public static AdPresenter setAdWrapper(BaiduNativeAd3 baiduNativeAd, AdPresenter adData2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.presenter = adData2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData2;
    }

    /**
     * Returns the inherited adListener field, the same value as getAdListener and getLoadListener.
     * onNativeLoad passes it into the BaiduNativeAdapter it builds.
     */
    public static AdListener2 getAdSlotParams(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Written only from onNativeLoad with the first element of a non-empty list; returns the
     * response it stored.
     */
    public static NativeResponse setNativeAd(BaiduNativeAd3 baiduNativeAd, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.nativeAd = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getClickTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setLoadError(BaiduNativeAd3 baiduNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.setError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getAdListener(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getFailTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void fireNativeFailure(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.fireFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited context. The adapter is first built with it, and showAd later replaces
     * it with the showing activity.
     */
    public static Context getContext(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeAd.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Hands the parsed eCPM value to the inherited applyEcpm. It is only reached when
     * isLoadSuccess() is true after a response is stored.
     */
    public static void applyEcpmPrice(BaiduNativeAd3 baiduNativeAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.applyEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdErrorMessage(BaiduNativeAd3 baiduNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.setError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadListener(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only in the bidding-win log line inside showAd's completion listener.
     */
    public static String getPositionId(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoFailTag(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read several times in onNativeLoad and showAd. Each read fetches the current field value,
     * which a later load can replace.
     */
    public static NativeResponse getNativeAd(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeAd.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void fireLoadFailure(BaiduNativeAd3 baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd.fireFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the superclass; this loader adds no check of its
        // own, such as whether nativeAd is set.
        boolean isAvailable = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this native feed loader under the INTERACTION source type, a fixed value
        // regardless of what the SDK returned.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the inherited buildRequestParameters builder, so any
        // settings added there apply to every feed request.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from the app settings' getVipExpireTime on every load and set before
        // loadFeedAd, so the request is made with the current value.
        this.nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Joins the numeric SDK code and the SDK message into one string. The same string
                // is logged and stored as the error before failure is fired.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger2.error(BaiduNativeAd3.getFailTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // The error is recorded before fireNativeFailure so that whatever fireFailure
                // notifies can already read it.
                BaiduNativeAd3.setNoAdError(BaiduNativeAd3.this, str2);
                BaiduNativeAd3.fireNativeFailure(BaiduNativeAd3.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(BaiduNativeAd3.getLoadTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty response list is treated as a failure, like onNoAd, instead of
                // leaving the loader waiting with no ad and no error.
                if (list == null || list.size() == 0) {
                    BaiduNativeAd3.setLoadError(BaiduNativeAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd3.fireLoadFailure(BaiduNativeAd3.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1708241049140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                BaiduNativeAd3.setNativeAd(BaiduNativeAd3.this, list.get(0));
                // The price is applied only when isLoadSuccess() holds. parseRatio turns the
                // response's eCPM level into the Double that applyEcpm takes.
                if (BaiduNativeAd3.this.isLoadSuccess()) {
                    BaiduNativeAd3.applyEcpmPrice(BaiduNativeAd3.this, BaiduNativeAd3.this.parseRatio(BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this).getECPMLevel()));
                }
                // Builds the presenter from the stored response and the listener, replacing any
                // presenter from an earlier load. showAd later swaps the adapter's context for the
                // activity.
                BaiduNativeAd3.setAdWrapper(BaiduNativeAd3.this, new BaiduNativeAdapter(BaiduNativeAd3.getContext(BaiduNativeAd3.this), BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this), BaiduNativeAd3.getAdSlotParams(BaiduNativeAd3.this)));
                // The null check and the call both resolve to the same adListener field. A loader
                // built without a listener still stores the ad but notifies no one.
                if (BaiduNativeAd3.getLoadListener(BaiduNativeAd3.this) != null) {
                    BaiduNativeAd3.getAdListener(BaiduNativeAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Same code-plus-message format as onNativeFail, so both failure kinds produce
                // comparable error strings.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger2.error(BaiduNativeAd3.getNoAdTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // As in onNativeFail, the error is set before failure is fired, so listeners see
                // the message.
                BaiduNativeAd3.setNoAdErrorMessage(BaiduNativeAd3.this, str2);
                BaiduNativeAd3.fireNoAdFailure(BaiduNativeAd3.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A video download failure is only logged. It sets no error and fires no failure,
                // so an already loaded ad stays usable.
                Logger2.error(BaiduNativeAd3.getVideoFailTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Success of the video download is only logged; load state and listeners are
                // untouched.
                Logger2.info(BaiduNativeAd3.getVideoSuccessTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Closing the landing page triggers no loader action.
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708241049140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no presenter (no successful load yet), this block is skipped entirely, but
        // onActivityReady below still runs.
        AdPresenter adData2 = this.presenter;
        if (adData2 != null) {
            // Only a BaiduNativeAdapter takes the activity as its context, so the ad renders
            // against the showing activity rather than the context given at construction.
            if (adData2 instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) adData2).setContext(activity);
            }
            // Replaces the presenter's listener with a group that forwards to adListener (second
            // slot null) and adds a bidding report on completion.
            this.presenter.setListener(new AdListenerGroup(this.adListener, null) {
                @Override
                public void onComplete() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The forwarded onComplete runs first, so the outer listener hears about
                    // completion before the SDK is told it won.
                    super.onComplete();
                    // Both checks are needed: isLoadSuccess guards the bidding state, and nativeAd
                    // may still be null if no response was stored.
                    if (BaiduNativeAd3.this.isLoadSuccess() && BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this) != null) {
                        Logger2.debugChunked(BaiduNativeAd3.getClickTag(BaiduNativeAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.this.getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.getPositionId(BaiduNativeAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this).getECPMLevel());
                        // Reports the win at the response's own eCPM level. For example, a level
                        // of "300" is passed straight back as the winning price.
                        BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this).biddingSuccess(BaiduNativeAd3.getNativeAd(BaiduNativeAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1708241049129L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a presenter exists, so the superclass always learns which activity
        // is showing.
        onActivityReady(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // reads an internal field of the SDK response by reflection
        Object obj = ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void reportBiddingFailure(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass is notified first; the SDK report below is extra and only runs when a
        // response was loaded.
        super.reportBiddingFailure(loader);
        if (this.nativeAd != null) {
            // The ratio status and the report map built from the winning loader are computed once.
            // Both are logged and passed to biddingFail, so the log matches exactly what the SDK
            // receives.
            String ratioStatus = getRatioStatus();
            HashMap buildReportMap = buildReportMap(loader);
            Logger2.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            // Tells the SDK this response lost, with the status string and the map describing the
            // competing loader.
            this.nativeAd.biddingFail(ratioStatus, buildReportMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
