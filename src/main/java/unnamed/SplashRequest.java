/*
 * Loads a splash ad through the ad SDK, keeps the rendered ad, and later shows it, optionally
 * handing it to a shared small-window manager. finishLoss builds an AdSlot with buildAdSlot9 and
 * starts an asynchronous load. The SDK callbacks store the rendered ad in splashAd, record errors
 * on failure, and forward loaded, show, click and close events to the base class listener. showAd
 * does nothing until a render has succeeded. When useIcon is set, showAd also registers a
 * SplashParams for the SDK's small-window events and fills the SplashAdTransition singleton with
 * the splash view, its screen position and a target size; that singleton's running flag is shared
 * between SplashParams and the close handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告的请求实体
 */
public class SplashRequest extends BiddingAdAdapter {
    //广告对象
    public CSJSplashAd splashAd;
    /**
     * The small-window listener built by showAd, only when useIcon is set and the ad returned a
     * splash view; it stays null otherwise.
     */
    public SplashParams clickEyeHandler;
    /**
     * Set by showAd to the SplashAdTransition singleton at the same point as clickEyeHandler.
     * handleClickEyeOnClose reports the small-window state only when this is non-null.
     */
    public SplashAdTransition clickEyeManager;
    //开屏是否使用小窗
    public final boolean useIcon;

    /**
     * positionConfigItem must be non-null because the constructor reads its small-window flag.
     * useIcon is final, so a later change to the config does not affect a request that already
     * exists.
     */
    public SplashRequest(Context context,
                         AdLoaderBase requestInfo,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener2 mAdListener,
                         AdViewState adCallback, String tag) {
        // Every argument is passed to the base class unchanged; this class keeps only the
        // small-window flag itself.
        super(context, requestInfo, positionConfigItem, mAdListener,
                adCallback, tag);
        useIcon = positionConfigItem.isUseIcon();
    }

    //加载开屏广告
    @Override
    public void finishLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot depends on useIcon. With the flag set it is sized to the splash container.
        // Without it, the slot comes from the base class.
        AdSlot adSlot = buildAdSlot9();
        // The call returns at once, and results arrive on the listener below. The final argument
        // is the SDK load timeout in milliseconds, here 5000 ms.
        createAdNative2().loadSplashAd(
                adSlot, new TTAdNative.CSJSplashAdListener() {
                    // Load success alone changes no state. The ad is kept only in
                    // onSplashRenderSuccess, so splashAd stays null until rendering finishes.
                    @Override
                    public void onSplashLoadSuccess() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708241049572L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // On load failure, splashAd is not touched. The request is reset through the
                    // base class, and the error is stored as the SDK code, a separator and the SDK
                    // message.
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The reset comes before the error message is set, so any clearing done by
                        // onResetLoad cannot wipe the new message.
                        resetLoadState(SplashRequest.this);
                        setLoadErrorMessage(SplashRequest.this,
                                csjAdError.getCode()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + csjAdError.getMsg());
                        AppLog.info(getTagOnLoadFail(SplashRequest.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708241049572L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Render success is the only path that makes the ad showable. It stores the
                    // ad, notifies the listener, and attaches the download and event listeners.
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        //广告加载并渲染完成
                        AppLog.info(getTagOnLoad(SplashRequest.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // splashAd is assigned before onAdLoaded is sent, so a listener that calls
                        // showAd from inside onAdLoaded already finds the ad.
                        splashAd = csjSplashAd;
                        // The SDK's media extra info for this ad goes to the base class
                        // reportMapValues as soon as the ad is stored.
                        reportMapValues(csjSplashAd.getMediaExtraInfo());
                        //加载成功回调通知给业务层
                        if (getAdListenerOnLoadCheck(SplashRequest.this)
                                != null) {
                            // Both the null check and this call read the same listener field
                            // through separate static getters.
                            getAdListenerOnLoaded(SplashRequest.this)
                                    .onAdLoaded();
                        }
                        //下载类广告设置下载回调
                        if (csjSplashAd.getInteractionType()
                                == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            // A download status listener is attached only for download-type
                            // interactions; other interaction types get none.
                            csjSplashAd.setDownloadListener(
                                    new DownloadStatusListener());
                        }
                        // The show, click and close callbacks are registered after the loaded
                        // notification has been sent.
                        csjSplashAd.setSplashAdListener(
                                new CSJSplashAd.SplashAdListener() {
                                    //点击广告回调
                                    @Override
                                    public void onSplashAdClick(
                                            CSJSplashAd csjSplashAd) {
                                        // A click is logged under the request tag and then passed
                                        // on as onAdClicked, only if a listener is set.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        AppLog.info(
                                                getTagOnClick(SplashRequest.this),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        //回调点击事件给业务层
                                        if (getAdListenerOnClick(
                                                SplashRequest.this) != null) {
                                            getAdListenerOnClickCallback(
                                                    SplashRequest.this)
                                                    .onAdClicked();
                                        }
                                        long l = System.currentTimeMillis() - currentTimeMillis;
                                        if (l > 1708241049556L) {
                                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }

                                    // Every close runs handleClickEyeOnClose before any listener
                                    // callback. The close type then picks which callback fires,
                                    // and the small-window cleanup check runs last.
                                    @Override
                                    public void onSplashAdClose(
                                            CSJSplashAd csjSplashAd,
                                            int closeType) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        // The close type is appended to the log message, so every
                                        // close is logged with its numeric type.
                                        AppLog.info(
                                                getTagOnCloseSecondPrefix(
                                                        SplashRequest.this),
                                                StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + closeType);
                                        //开屏广告关闭回调
                                        handleClickEyeOnClose(
                                                SplashRequest.this);
                                        //按关闭类型分别回调：1；2和4；3；其余
                                        if (closeType == 1) {
                                            // Type 1 ends up here and gets a single onAdClosed.
                                            // For example, type 4 fails the first test; the next
                                            // test, not 2 and not 4, is false, so type 4 falls
                                            // through to the final else.
                                            AppLog.info(
                                                    getTagOnCloseDefault(
                                                            SplashRequest.this),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (getAdListenerOnCloseFirstCheck(
                                                    SplashRequest.this)
                                                    != null) {
                                                getAdListenerOnCloseFirst(
                                                        SplashRequest.this)
                                                        .onAdClosed();
                                            }
                                        } else if (closeType != 2 && closeType != 4) {
                                            // Only types other than 1, 2 and 4 reach this point.
                                            // Type 3 takes this branch; any other value, such as 0
                                            // or 5, goes to the else-if and gets only onAdClosed
                                            // without a log line.
                                            if (closeType == 3) {
                                                AppLog.info(
                                                        getTagOnCloseThird(
                                                                SplashRequest.this),
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                if (getAdListenerOnCloseThirdCheck(
                                                        SplashRequest.this)
                                                        != null) {
                                                    getAdListenerOnCloseThird(
                                                            SplashRequest.this)
                                                            .onAdClosed();
                                                }
                                            } else if (getAdListenerOnCloseElseCheck(
                                                    SplashRequest.this) != null) {
                                                getAdListenerOnCloseOther(
                                                        SplashRequest.this)
                                                        .onAdClosed();
                                            }
                                        } else {
                                            // Types 2 and 4 reach this branch. If a listener is
                                            // set, it gets onSkippedVideo first and then
                                            // onAdClosed, in that order.
                                            AppLog.info(
                                                    getTagOnCloseSecond(
                                                            SplashRequest.this),
                                                    StringDecoder.decode(new byte[]{},
                                                            new byte[]{}));
                                            if (getAdListenerOnCloseSecondCheck(
                                                    SplashRequest.this)
                                                    != null) {
                                                getAdListenerOnCloseSkip(
                                                        SplashRequest.this)
                                                        .onSkippedVideo();
                                                getAdListenerOnCloseDefault(
                                                        SplashRequest.this)
                                                        .onAdClosed();
                                            }
                                        }
                                        //使用小窗但小窗未运行时同样需要移除广告
                                        boolean isRunning =
                                                SplashAdTransition.getInstance().running;
                                        // running is only set by
                                        // SplashParams.onSplashClickEyeReadyToShow. If that never
                                        // fired, the singleton is cleared here. If it did fire,
                                        // the singleton keeps its state for the small window.
                                        if (useIcon && !isRunning) {
                                            SplashAdTransition.getInstance().clear();
                                        }
                                        long l = System.currentTimeMillis() - currentTimeMillis;
                                        if (l > 1708241049556L) {
                                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onSplashAdShow(
                                            CSJSplashAd csjSplashAd) {
                                        // A show is logged and passed on as onAdShow, only if a
                                        // listener is set.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        //开屏广告视图展示回调
                                        AppLog.info(
                                                getTagOnShow(SplashRequest.this),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (getAdListenerOnShowCheck(
                                                SplashRequest.this) != null) {
                                            getAdListenerOnShow(SplashRequest.this)
                                                    .onAdShow();
                                        }
                                        long l = System.currentTimeMillis() - currentTimeMillis;
                                        if (l > 1708241049556L) {
                                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }
                                });
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1708241049572L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // On render failure, the ad is not stored, so showAd later finds splashAd null
                    // and does nothing.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd,
                                                   CSJAdError csjAdError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The same reset and the same code, separator and message error format as
                        // a load failure, reached through separate helpers.
                        resetRenderState(SplashRequest.this);
                        setRenderErrorMessage(SplashRequest.this,
                                csjAdError.getCode()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + csjAdError.getMsg());
                        AppLog.info(getTagOnRenderFail(SplashRequest.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708241049572L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, 5000);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AdSourceType.SPLASH on every call, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns the stored SDK ad. It is null before a successful render or after a failed one.
     */
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is shown unless a rendered ad exists, viewState is set and it has a container.
        // In those cases the method returns without any callback.
        if (this.splashAd != null) {
            AdViewState state = viewState;
            if (state != null && state.getContainer() != null) {
                //显示开屏广告
                this.splashAd.showSplashView(viewState.getContainer());
                // The small-window setup runs right after showSplashView has attached the ad to
                // the container, so the view is already placed when its screen position is read
                // below.
                if (useIcon) {
                    AppLog.warn(tag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A local reference is used for the rest of the setup, so every later step
                    // works on the same ad object.
                    CSJSplashAd splashAd1 = this.splashAd;
                    View splashView = splashAd1.getSplashView();
                    //设置小窗需要的回调
                    if (splashView != null) {
                        // The new SplashParams is both registered with the SDK and stored in
                        // clickEyeHandler. It gets the current activity, the container, the splash
                        // view and the viewState enable flag.
                        splashAd1.setSplashClickEyeListener(
                                clickEyeHandler = new SplashParams(
                                        activity, splashAd1,
                                        viewState.getContainer(),
                                        splashView,
                                        viewState.isClickEyeEnabled()));

                        // The singleton is shared across requests. Each show overwrites its ad
                        // reference, view, start location and sizes.
                        SplashAdTransition manager = SplashAdTransition.getInstance();
                        clickEyeManager = manager;
                        // The decor view size becomes the default size. If the window has not been
                        // laid out yet, getWidth and getHeight return 0.
                        View rootView = activity.getWindow().getDecorView();

                        // The singleton holds the ad through a SoftReference, so the garbage
                        // collector may clear its get() result under memory pressure.
                        manager.splashAdRef = new SoftReference<>(splashAd1);
                        manager.splashView = splashView;
                        // getLocationOnScreen writes the view's x and y into startLocation. The
                        // array must hold at least two ints.
                        splashView.getLocationOnScreen(manager.startLocation);
                        manager.defaultWidth = rootView.getWidth();
                        manager.defaultHeight = rootView.getHeight();

                        // Display metrics come from the application context, so the small-window
                        // size follows the whole display rather than the activity's window.
                        Context context = AppBootstrap.getApplication();
                        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
                        int screenWidthPx = dm.widthPixels;
                        int screenHeightPx = dm.heightPixels;
                        // The shorter screen side drives the fallback size. For a 1080x2340
                        // display this is 1080.
                        int screenMinSideLength = Math.min(screenHeightPx, screenWidthPx);

                        // Fallback when the SDK gives no small-window size. With a 1080 px shorter
                        // side, the width is round(1080 * 0.3) = 324 and the height is 324 * 16 /
                        // 9 = 576, which gives a 9:16 window.
                        if (manager.splashAdRef == null
                                || manager.splashAdRef.get() == null
                                || manager.splashAdRef.get().getSplashClickEyeSizeToDp() == null) {
                            //按屏幕比例设置小窗大小
                            manager.targetWidth = Math.round(screenMinSideLength * 0.3f);
                            manager.targetHeight = Math.round(manager.targetWidth * 16 / 9f);
                        } else {
                            // The SDK size is in dp. Index 0 is used as the width and index 1 as
                            // the height, and both are converted to pixels for the current
                            // display.
                            int[] eyeSize = manager.splashAdRef.get()
                                    .getSplashClickEyeSizeToDp();
                            manager.targetWidth = ViewUtils.dpToPx(context, eyeSize[0]);
                            manager.targetHeight = ViewUtils.dpToPx(context, eyeSize[1]);
                        }
                    }
                } else {
                    // Without the small window, showSplashView above is the whole show step;
                    // nothing is registered and the singleton is not touched.
                    AppLog.info(tag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on every close type before the listener is notified. With useIcon and a manager set,
     * it logs the running flag and shows a short toast when the app reports agreement and the
     * small window is not running. Without useIcon it logs a debug message. With useIcon but no
     * manager, because showAd never reached the setup, it does nothing.
     */
    public static void handleClickEyeOnClose(SplashRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean useIcon = request.useIcon;
        SplashAdTransition manager;
        // The assignment inside the condition is evaluated only when useIcon is true, so manager
        // is read only on that path.
        if (useIcon && (manager = request.clickEyeManager) != null) {
            boolean running = manager.running;
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + running;
            AppLog.warn(null, msg);
            // The toast repeats the log message. It needs both the agreed flag and a non-running
            // small window.
            if (AppBootstrap.isAgreed() && !running) {
                Toast.makeText(request.context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLog.debugChunked(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With useIcon, the slot is built here with container-based sizes and an optional bid. Without
     * it, the base class buildAdSlot supplies the slot. Both finishLoss and getBidId call this, so
     * the two use the same slot settings.
     */
    public final AdSlot buildAdSlot9() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot;
        if (useIcon) {
            // 1080x1920 is the default accepted size and stays in place only when the container is
            // null.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            //尺寸与开屏容器一致，容器尚未测量时使用屏幕尺寸
            ViewGroup container = viewState.getContainer();
            // viewState must be non-null on this path, because getContainer is called on it
            // without a check.
            if(container != null){
                int w = container.getWidth();
                int h = container.getHeight();
                // A measured container sets the size, for example 1080x2200. A container that is
                // not laid out yet reports 0 and falls back to the app screen size.
                if(w > 0 && h > 0){
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when bidAdm is non-empty, so a request without a
            // bid loads as a normal splash slot.
            if (!TextUtils.isEmpty(bidAdm)) {
                //设置该广告的bidAdm
                builder.withBid(bidAdm);
            }
            // The base class parameters are applied after size and bid, just before build.
            applyBuilderParams(builder);
            slot = builder.build();
        } else {
            // The non-icon path leaves slot construction entirely to the base class.
            slot = buildAdSlot();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidId() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot is built on each call, so the token reflects the container size and bidAdm at
        // call time. The token is requested for the splash ad type.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, AdSlot.TYPE_SPLASH);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two fields of the stored ad by reflection, then calls a method on the second
        // object. The result must be a JSONObject. It throws if splashAd is null, a name is
        // missing, or the result has another type.
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Receives the SDK's small-window events for one shown ad. It switches the ad into the
     * SplashAdTransition singleton when the SDK reports the small window is ready, and clears that
     * singleton when the small window is closed.
     */
    public static class SplashParams implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Copied from viewState at construction. When false, the switch to the small window in
         * onSplashClickEyeReadyToShow is skipped.
         */
        public boolean clickEyeEnabled = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public SplashParams(Activity activity,
                            CSJSplashAd csjSplashAd, ViewGroup viewGroup,
                            View view, boolean clickEyeEnabled) {
            // The activity is held softly, so activityRef.get() can later return null;
            // onSplashClickEyeReadyToShow checks this before switching.
            activityRef = new SoftReference<>(activity);
            splashAd = csjSplashAd;
            container = viewGroup;
            splashView = view;
            // splashView is not checked later, but showAd only builds this object when the view is
            // non-null.
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * A small-window click is only logged; no listener is notified and no state changes.
         */
        @Override
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708241049576L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        //点击小窗关闭广告回调触发
        @Override
        public void onSplashClickEyeClose() {
            // A small-window close clears the shared singleton whatever its running flag.
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdTransition manager = SplashAdTransition.getInstance();
            boolean isRunning = manager.running;
            //广告及时回收
            manager.clear();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708241049576L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // running is set before the checks below. It therefore stays true even when the switch
            // is skipped, and the request's close handling will not clear the singleton.
            SplashAdTransition.getInstance().running = true;
            // The switch needs the activity still alive, the ad and container present, and the
            // enable flag. The ad passed by this callback is wrapped together with this listener
            // for the singleton.
            if (activityRef.get() != null && splashAd != null
                    && container != null && clickEyeEnabled) {
                //切换成小窗显示
                SplashAdTransition.getInstance()
                        .show(splashView, container,
                                new SplashAdWrapper(this, csjSplashAd));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708241049576L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the request tag for load-failure logging. Each getTag helper below reads the same
     * tag field and differs only in the call site that uses it.
     */
    public static String getTagOnLoadFail(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049570L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used for render-failure logging; it is the same field as every other tag helper.
     */
    public static String getTagOnRenderFail(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used for the render-success log line.
     */
    public static String getTagOnLoad(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049570L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used for the click log line.
     */
    public static String getTagOnClick(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used when closes of type 2 or 4 are logged.
     */
    public static String getTagOnCloseSecond(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used when a close of type 1 is logged.
     */
    public static String getTagOnCloseDefault(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used when a close of type 3 is logged.
     */
    public static String getTagOnCloseThird(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used for the show log line.
     */
    public static String getTagOnShow(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tag used for the first close log line, the one that includes the close type, on every close.
     */
    public static String getTagOnCloseSecondPrefix(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashRequest.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Used on load failure. It calls the same base onResetLoad as resetRenderState, so both
     * failure paths reset the request the same way.
     */
    public static void resetLoadState(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        splashRequest.onResetLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049570L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the load-failure text through the base setErrorMessage. It is the same call as
     * setRenderErrorMessage.
     */
    public static void setLoadErrorMessage(SplashRequest splashRequest,
                                           String message) {
        long currentTimeMillis = System.currentTimeMillis();
        splashRequest.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049570L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each listener getter from here on returns the listener field as it is at call time. The
     * Check variants serve the null tests and the others the actual callback, so each event reads
     * the field twice.
     */
    public static AdListener2 getAdListenerOnLoadCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049570L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used to send onAdLoaded after the null check above passed.
     */
    public static AdListener2 getAdListenerOnLoaded(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used to send onAdClicked after getAdListenerOnClick returned non-null.
     */
    public static AdListener2 getAdListenerOnClickCallback(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check before the onAdClosed callback for close type 1.
     */
    public static AdListener2 getAdListenerOnCloseFirstCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of onAdClosed for close type 1.
     */
    public static AdListener2 getAdListenerOnCloseFirst(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check guarding both callbacks for close types 2 and 4.
     */
    public static AdListener2 getAdListenerOnCloseSecondCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of onAdClosed for close types 2 and 4; it is called after onSkippedVideo.
     */
    public static AdListener2 getAdListenerOnCloseDefault(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the close type 3 callback.
     */
    public static AdListener2 getAdListenerOnCloseThirdCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of onAdClosed for close type 3.
     */
    public static AdListener2 getAdListenerOnCloseThird(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of onAdClosed for close types other than 1, 2, 3 and 4.
     */
    public static AdListener2 getAdListenerOnCloseOther(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check before onAdShow is sent.
     */
    public static AdListener2 getAdListenerOnShowCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for close types other than 1, 2, 3 and 4.
     */
    public static AdListener2 getAdListenerOnCloseElseCheck(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of onSkippedVideo for close types 2 and 4; it is sent before onAdClosed.
     */
    public static AdListener2 getAdListenerOnCloseSkip(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on render failure. It has the same effect as resetLoadState.
     */
    public static void resetRenderState(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        splashRequest.onResetLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the render-failure text, formatted the same way as load failures.
     */
    public static void setRenderErrorMessage(SplashRequest splashRequest,
                                             String message) {
        long currentTimeMillis = System.currentTimeMillis();
        splashRequest.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of onAdShow after getAdListenerOnShowCheck returned non-null.
     */
    public static AdListener2 getAdListenerOnShow(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check before a click is forwarded.
     */
    public static AdListener2 getAdListenerOnClick(SplashRequest splashRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = splashRequest.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049571L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
