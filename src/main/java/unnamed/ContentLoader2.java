/*
 * Fetches a content configuration by id and hands it to a platform-specific loader module chosen
 * by the type of the stored request object and the config's platform field. Callers set the
 * content id, activity and one request through the chained setters, then call loadContent. The
 * network controller reports back to this object through onSuccess or onError. Network failures
 * and unsupported platforms both reach the listener held by the current request. The request field
 * is shared by every path, and only the last setRequest call counts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader2 implements ResponseCallbacks.SuccessCallback, ResponseCallbacks.ErrorCallback {
    /**
     * Info loads receive this application context, while banner and video loads receive the
     * separately set activity field.
     */
    private final Context appContext;
    private final ContentNetworkController networkController;

    private Activity activity;
    /**
     * Holds whichever request type was set last. Its runtime type picks both the dispatch branch
     * and the error listener. A null value or any other type makes dispatch and error reporting do
     * nothing.
     */
    private Object request;
    private String contentId;

    /**
     * Accepts any Context despite the parameter name. The controller is built from the context as
     * given, but only its application context is kept.
     */
    public ContentLoader2(Context activity) {
        this.networkController = new ContentNetworkController(activity);
        this.appContext = activity.getApplicationContext();
    }

    public ContentLoader2 setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentLoader2 setActivity(Activity act) {
        this.activity = act;
        return this;
    }

    public ContentLoader2 setRequest(RequestConfig2 request) {
        this.request = request;
        return this;
    }

    public ContentLoader2 setRequest(ContentSettings request) {
        this.request = request;
        return this;
    }

    public ContentLoader2 setRequest(ContentOptions request) {
        this.request = request;
        return this;
    }

    /**
     * The callbacks read request, activity and appContext when they run, so the request and
     * activity should be set before calling this.
     */
    public void loadContent() {
        networkController.getContentConfig(contentId)
                .setResultListener(this)
                .setErrorListener(this)
                .execute();

    }


    @Override
    public void onSuccess(Object response) {
        // Assumes the controller delivers a ContentConfig. Any other response type throws
        // ClassCastException here.
        dispatchConfig((ContentConfig) response);
    }

    @Override
    public void onError(VolleyError error) {
        // A null error yields a message from lll11li instead of failing on getMessage.
        String msg = (error == null) ? lll11li.li1llI1ll(new byte[]{}, new byte[]{}) : error.getMessage();
        // The listener is chosen by request type, and RequestConfig2 exposes it as its dispatcher.
        // If no request type matches or the listener is null, the error is silently dropped.
        LoadListener listener = null;
        if (request instanceof ContentOptions) {
            listener = ((ContentOptions) request).getLoadListener();
        } else if (request instanceof RequestConfig2) {
            listener = ((RequestConfig2) request).getDispatcher();
        } else if (request instanceof ContentSettings) {
            listener = ((ContentSettings) request).getLoadListener();
        }
        if (listener != null) {
            listener.onLoadedError(msg);
        }
    }

    // Hands the config to the loader that matches the request type and platform
    public void dispatchConfig(ContentConfig response) {
        // A null platform matches no constant, because equals(null) is false, so it falls through
        // to the unsupported-platform branch.
        String platform = response.platform;
        if (request instanceof ContentOptions) {
            ContentOptions bannerRequestConfig = (ContentOptions) request;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLauncher2.class)
                        .loadBanner(activity, bannerRequestConfig, response);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLauncher.class)
                        .loadBanner(activity, bannerRequestConfig, response);
            } else {
                // An unknown platform is logged and then sent through onError, so the request's
                // listener sees it the same way as a network failure.
                String msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
                LogUtil2.logError(msg);
                onError(new VolleyError(msg));
            }
        } else if (request instanceof RequestConfig2) {
            RequestConfig2 rewardVodRequest = (RequestConfig2) request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentProvider.class).loadVideo(activity, rewardVodRequest, response);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(KsLoader.class).loadVideo(activity, rewardVodRequest, response);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(KsLoader.class).loadVideo(activity, rewardVodRequest, response);
            } else {
                String msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
                LogUtil2.logError(msg);
                onError(new VolleyError(msg));
            }

        } else if (request instanceof ContentSettings) {
            ContentSettings requestConfig = (ContentSettings) request;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                // Info requests pass appContext to the loader rather than the activity.
                ModuleRegistry2.getModule(ContentLoaderProvider.class).loadInfo(appContext, requestConfig,
                        response);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogUtil2.logDebug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentProvider.class).loadInfo(appContext, requestConfig,
                        response);
            } else {
                String msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + platform
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
                LogUtil2.logError(msg);
                onError(new VolleyError(msg));
            }
        }
    }


}
