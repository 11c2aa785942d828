/*
 * Configures and drives Android WebViews for the app's web pages. Two setup methods apply
 * JavaScript, storage, zoom and file-access settings, and initDWebView also registers the view in
 * a static list of weak references that setBlockNetworkImageAll later walks to toggle image
 * loading on every live registered view. URL helpers decide whether a navigation is handed to
 * another app through an Intent, ignored, or normalized and encoded. Several small methods inject
 * fixed scripts through evaluateScript, which picks evaluateJavascript or a loadUrl fallback by
 * API level. Code that touches the shared weak-reference list locks on the class object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Fallback that buildEncodedUrl returns when URL encoding fails; it is computed once, when the
     * class initializes, from a decoded constant.
     */
    public static final String defaultUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Wraps the caller's JSON in an envelope: two decoded keys set to 0 and a third holding
     * parameter. It then posts the UTF-8 bytes of that envelope to targetUrl. If a put throws, the
     * trace is printed and the partly filled object is still sent.
     */
    public static void postJson(WebView view,String targetUrl,JSONObject parameter){
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}),0 );
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}),parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = param.toString().getBytes(StandardCharsets.UTF_8);
        view.postUrl(targetUrl, postData);
        // Reports the same post to the analytics helper after the WebView has been asked to load
        // it.
        SensorsDataAutoTrackHelper.postUrl2(view, targetUrl, postData);
    }

    /***
     * 是否忽略指定的 URL
     * @param url
     * @return
     */
    private static boolean shouldIgnoreUrl(String url) {
        // A null URL counts as ignorable.
        if (url == null) {
            return true;
        }
        // Each check tests a decoded prefix, and the last check's result is returned directly, so
        // the method is true exactly when the URL starts with any of the four prefixes.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets up a view for general pages: JavaScript and DOM storage on, file access and cross-file
     * access off, database and geolocation off, and page events forwarded to pageListener. If
     * settings is null it returns after only the overscroll, debug and chrome-client steps. It
     * does not add the view to the weak-reference list, so setBlockNetworkImageAll never reaches
     * views set up only here.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean debug, final PageListener pageListener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content debugging is a static, process-wide switch, so it affects every WebView in
            // the app, not only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        // Mixed content mode exists from API 21; compatibility mode lets some insecure
        // subresources load on HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        // The user agent is read after the settings above are applied and then cached through
        // DeviceInfo.
        DeviceInfo.setCachedId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener decides first; if it returns true the WebView does not load the
                // URL, otherwise default handling applies.
                if (pageListener != null && pageListener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is notified before the superclass handler runs.
                if (pageListener !=null) {
                    pageListener.onPageFinished2(view,url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 是否拦截url
     * @param context context
     * @param url url
     * @return true则拦截，否则不拦截
     */
    public static boolean handleCustomUrl(Context context, String url) {
        // url must be non-null, because these prefix checks dereference it before
        // shouldIgnoreUrl's null check runs. URLs with either of two decoded scheme prefixes are
        // launched only when they also end with a decoded suffix; otherwise false lets the WebView
        // load them.
        boolean isSpecialScheme = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isSpecialScheme) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                    // If starting the activity throws, for example when no app handles the intent,
                    // the error is swallowed and the method falls through to false.
                    context.startActivity(intent);
                    return true;
                } catch (Exception ignored) {
                    // app 没安装异常处理
                }
            }
            return false;
        }
        // Ignore urls
        if (shouldIgnoreUrl(url)) {
            return true;
        }
        // Any other URL goes to an external Intent with a decoded action. The method returns true
        // whether or not the launch succeeds, so a caller that uses the result as an override
        // decision keeps all such URLs out of the WebView.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            // app 没安装异常处理
        }
        return true;
    }

    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            // Skips null views and scripts that are empty after trimming; any exception from
            // evaluation is printed and swallowed.
            if (webView == null || js == null || TextUtils.isEmpty(js.trim())) {
                return;
            }
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeJsInterfaces(WebView webView) {
        // Only runs below API 17; on newer versions the three decoded interface names are left in
        // place.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callBridge(DWebView webView) {
        // Runs a fixed decoded script in the page through evaluateScript.
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void evaluateScript(DWebView webView, String script) {
        // Prefixes the script with a decoded string. On API 19 and later it runs through
        // evaluateJavascript and the result is ignored. Older versions load it as a URL with a
        // separately decoded prefix and also report that URL to the analytics helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    public static boolean isSpecialUrl(String url) {
        // True when the URL contains either of two decoded substrings; null gives false.
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void evaluateBoolean(DWebView webView, boolean b) {
        String script;
        // Picks one of two decoded scripts by the flag and runs it through evaluateScript.
        if (b) {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        evaluateScript(webView, script);
    }

    /*** 验证URL是否有效 */
    public static boolean isValidUrl(String url) {
        // Compiles the decoded, trimmed pattern on every call. matches() requires the whole
        // trimmed URL to fit the pattern, not just a part of it, and url must be non-null.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher matcher = pattern.matcher(url.trim());
        boolean ret = matcher.matches();
        if (ret) {
        }
        return ret;
    }

    public static boolean goBackIfPossible(WebView webView) {
        // Returns true when the back step was taken, so on false a caller can fall back to its own
        // back handling.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public static void triggerHook(DWebView webView) {
        // Runs a fixed decoded script through evaluateScript.
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageShown(DWebView webView) {
        // Runs another fixed decoded script through evaluateScript.
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /***
     * 销毁WebView
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The view is detached from its parent before destroy, because WebView.destroy expects the
        // view to be out of the view hierarchy. This does not unregister the view from the
        // weak-reference list; that entry clears once the view is collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static String buildEncodedUrl(@NonNull String url){
        try {
            // Percent-encodes the whole URL and appends it to a decoded prefix. With an
            // ASCII-compatible charset, "a b/c" becomes "a+b%2Fc" after the prefix. An unsupported
            // charset name yields defaultUrl.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return defaultUrl;
        }
    }

    /*** 弱引用集合 */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Registers a view once. Under the class lock it collects null and cleared references for
     * removal, and it returns early if the view is already present; stale entries found before
     * that point stay for a later pass. Comparison is by identity, so two distinct views are both
     * kept. Weak references let views be collected after their screens go away.
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            // The list is created lazily inside the lock, so concurrent first calls cannot create
            // two lists.
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> needToRemove = new ArrayList<>();
            for (WeakReference<DWebView> webViewRef : webViewRefs) {
                if (webViewRef == null) {
                    needToRemove.add(webViewRef);
                    continue;
                }
                if (webViewRef.get() == null) {
                    needToRemove.add(webViewRef);
                    continue;
                }
                if (webViewRef.get() == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(needToRemove);
            webViewRefs.add(new WeakReference<>(webView));
        }

    }

    /***
     * 初始化WebView
     * @param context context
     * @param webView webView
     * @param debug 是否调试模式
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initDWebView(Context context, DWebView webView, boolean debug) {
        // Fuller setup than setupWebView: file access and databases on, geolocation on, and no
        // WebViewClient or listener installed. It also registers the view for
        // setBlockNetworkImageAll and passes it to SensorsTracker. A null view or null settings
        // makes it return before any of that.
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private app directory, named by a decoded constant, if it is absent;
        // mode 0 is Context.MODE_PRIVATE.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        SensorsTracker.showWebView(webView);
        DeviceInfo.setCachedId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static String normalizeUrl(@NonNull String url){
        String ret = url;
        // URLs starting with a decoded prefix first get another decoded prefix prepended. The
        // result is returned as is if isValidUrl accepts it; otherwise the whole string is encoded
        // and wrapped by buildEncodedUrl.
        if(ret.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + ret;
        }
        return isValidUrl(ret) ? ret : buildEncodedUrl(ret);
    }

    public static void setBlockNetworkImageAll(boolean blocked){
        // Applies the image-blocking flag to every registered view still alive and prunes null or
        // cleared references in the same pass. It does nothing before any view has been
        // registered.
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> needToRemove = new ArrayList<>();
            for (WeakReference<DWebView> navRef : webViewRefs) {
                if (navRef == null) {
                    needToRemove.add(navRef);
                    continue;
                }
                DWebView web = navRef.get();
                if (web == null) {
                    needToRemove.add(navRef);
                    continue;
                }
                WebSettings setting = web.getSettings();
                if (setting != null) {
                    setting.setBlockNetworkImage(blocked);
                }
            }
            //删除无效
            webViewRefs.removeAll(needToRemove);
        }
    }



    /**
     * Callbacks that setupWebView wires into its WebViewClient. If shouldOverrideUrl returns true
     * the load is blocked, and onPageFinished2 runs before the default page-finished handling.
     */
    public interface PageListener {
        void onPageFinished2(WebView webView,String url);
        boolean shouldOverrideUrl(WebView webView, String url);
    }

}
