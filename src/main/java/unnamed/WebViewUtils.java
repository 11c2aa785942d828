/*
 * Static helpers configure, track and tear down Android WebViews, and build script strings for
 * them to run. initWebView applies a fixed set of WebSettings and then calls registerWebView,
 * which adds the view to a shared list of weak references. setBlockNetworkImageForCached later
 * walks that list to switch network image blocking on each view that is still alive. Both list
 * methods are synchronized on the class and prune references whose WebView has been collected.
 * formatPlaceholders and replaceFirstPlaceholder splice arguments into a script template,
 * evaluateJs and hasJsFunction run script, and handleUrlLoading with isSpecialScheme decides
 * whether a URL stays in the WebView or goes to an activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Registry filled by registerWebView and read by setBlockNetworkImageForCached, the only two
     * methods that touch it, both synchronized. It is created lazily on the first registration, so
     * it stays null until then. Weak references let registered views be garbage collected without
     * an explicit unregister step.
     */
    private static ArrayList<WeakReference<WebView>> cachedWebViews;

    /**
     * 设置已登记的WebView是否屏蔽网络图片，并清理已回收的引用
     */
    public static synchronized void setBlockNetworkImageForCached(boolean blockNetworkImage) {
        long currentTimeMillis = System.currentTimeMillis();

        // With nothing registered yet there is nothing to update, and the list is not created
        // here.
        if (cachedWebViews != null) {
            // Dead entries are gathered first and removed after the loop, because removing from
            // cachedWebViews inside the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> abandonedWebViews = new ArrayList<>();
            for (WeakReference<WebView> element : cachedWebViews) {
                if (element == null) {
                    abandonedWebViews.add(element);
                    continue;
                }
                WebView webView = element.get();
                if (webView == null) {
                    abandonedWebViews.add(element);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                // A live view whose settings are null is skipped but stays registered; only null
                // and cleared references are pruned.
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            cachedWebViews.removeAll(abandonedWebViews);
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以POST方式加载URL，提交包装后的JSON数据
     */
    public static void postJsonToUrl(WebView webView, String methodName, JSONObject jsonData) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jsonObject;
        byte[] byteArray;
        // The body wraps jsonData under a third key, next to two keys set to 0; all three key
        // names come from StringDecoder.
        jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes without an argument encodes the body with the platform default charset.
        byteArray = jsonObject.toString().getBytes();
        // methodName is used as the target URL of the POST, not as a script function name.
        webView.postUrl(methodName, byteArray);
        // The same view, URL and body bytes are then handed to the analytics helper's postUrl2.
        SensorsDataAutoTrackHelper.postUrl2(webView, methodName, byteArray);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除WebView的Javascript接口
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();

        // Interfaces are removed only for a non-null view on API levels below 17; on 17 and above
        // this method changes nothing. Each of the three interface names is resolved through
        // StringDecoder.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();

        if (webView != null) {
            // getParent's result is cast to ViewGroup, so the view must sit in a ViewGroup or have
            // no parent. Detaching it first takes it out of the view hierarchy before it is
            // destroyed.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Children are removed before destroy; the WebView must not be used after this call.
            webView.removeAllViews();
            webView.destroy();
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 格式化字符串,Js请求
     */
    public static String formatPlaceholders(String originalText, Object... placeholders) {
        long currentTimeMillis = System.currentTimeMillis();

        String formattedText = originalText;
        // Text that is null or blank after trim, and a null placeholders array, come back
        // unchanged. An empty array still takes the splice path and also yields the original text.
        if (originalText == null || TextUtils.isEmpty(originalText.trim()) || placeholders == null) {
            // 不处理空内容/null内容/空数组
            formattedText = originalText;
        } else {
            // indexOf finds only the first match of the marker, so later occurrences are left as
            // they are.
            int indexOfPlaceholder = originalText.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOfPlaceholder == -1) {
                formattedText = originalText;
            } else {
                StringBuffer sb = new StringBuffer();
                // 在第一个指定字符之后插入各参数，参数之间用分隔符连接
                sb.append(originalText.substring(0, indexOfPlaceholder + 1));
                int index = 0;
                for (Object aParam : placeholders) {
                    // Null arguments are skipped and do not advance index, so no separator is
                    // written for them: arguments (x, null, y) produce x, separator, y.
                    if (aParam == null) {
                        continue;
                    }
                    // Only String arguments are wrapped in the decoded prefix and suffix; other
                    // types such as numbers, booleans or JSONObject are appended through their
                    // string form.
                    if (aParam instanceof String) {
                        aParam = StringDecoder.decode(new byte[]{}, new byte[]{}) + aParam + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // index counts arguments already written, so the separator goes between
                    // arguments and never before the first.
                    if (index == 0) {
                        sb.append(aParam);
                    } else {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(aParam);
                    }
                    index++;
                }
                sb.append(originalText.substring(indexOfPlaceholder + 1, originalText.length()));
                formattedText = sb.toString();
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedText;
    }

    /**
     * 将字符串作为Js代码执行
     */
    public static void evaluateJs(DWebView webView, String jsFunc) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or whitespace-only script is ignored. Exceptions thrown while evaluating are
        // caught and printed rather than passed to the caller.
        if (webView != null && jsFunc != null) {
            try {
                if (!TextUtils.isEmpty(jsFunc.trim())) {
                    webView.evaluateJavascript(jsFunc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without changes when webView or context is null. If getSettings returns null, it
     * stops after installing a plain WebChromeClient. Otherwise it enables script, DOM storage,
     * databases, geolocation and zoom, registers the view for later image-blocking changes, and
     * finally calls removeJavascriptInterfaces.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean debug) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView == null || context == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the application context is used below, for the database directory passed to getDir.
        Context appContext = context.getApplicationContext();
        // setWebContentsDebuggingEnabled is static, so debug applies to every WebView in the
        // process, and the last call wins.
        if (Build.VERSION.SDK_INT >= 19) {
            //设置是否允许调试WebView内容
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        //设置默认的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //允许执行脚本
        settings.setJavaScriptEnabled(true);
        //允许Js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用缓存
        settings.setAppCacheEnabled(true);
        //启用DOM存储API
        settings.setDomStorageEnabled(true);
        //用WebView加载的页面，缩放至页面宽度
        settings.setUseWideViewPort(true);
        //缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        //设置页面可缩放
        settings.setSupportZoom(true);
        //设置缩放工具可用
        settings.setBuiltInZoomControls(true);
        //设置不显示缩放控制条
        settings.setDisplayZoomControls(false);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //设置自动加载图片为true
        settings.setLoadsImagesAutomatically(true);
        //设置缓存模式,根据cache-control决定是否从网络上取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //关闭多窗口支持
        settings.setSupportMultipleWindows(false);
        //启用数据库存储API
        settings.setDatabaseEnabled(true);
        //设置数据库路径
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        //启用定位
        settings.setGeolocationEnabled(true);
        //设置字体缩放比
        settings.setTextZoom(100);

        // Scripts in file URLs are not allowed to read content from other origins, while
        // setAllowFileAccess above still permits file access itself.
        settings.setAllowUniversalAccessFromFileURLs(false);

        //登记WebView，以便统一修改设置
        registerWebView(webView);
        //Android5.0及以上只允许Https页面加载Http图片等被动内容，不加载Http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last, after registration; on API 17 and above it has no effect.
        removeJavascriptInterfaces(webView);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在WebView中执行Js代码,通过回调返回true/false通知调用者
     */
    public static void hasJsFunction(WebView webView, String funcName, ValueCallback<Boolean> valueCallback) {
        long currentTimeMillis = System.currentTimeMillis();

        // With a callback present, an empty or null name reports false at once and no script runs.
        if (TextUtils.isEmpty(funcName) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            return;
        }

        // Below API 19, and whenever building or starting the script throws, the callback receives
        // true, so the function is treated as present.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both decoded patterns as regular expressions, not literal
                // text. The cleaned name is then passed twice to String.format.
                String finalFuncName = funcName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // evaluateJavascript is asynchronous, so the callback fires later with the script
                // result as a JSON-encoded string. It reports true only when that string equals
                // the decoded expected value.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), finalFuncName, finalFuncName), s -> {
                    long currentTimeMillis1 = System.currentTimeMillis();

                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                    }

                    long costTime1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (costTime1 > 1708241049389L) {
                        System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过EventBus发送WebView事件
     */
    public static void postWebEvent(int eventCode, String msg) {
        long currentTimeMillis = System.currentTimeMillis();

        // A null message posts nothing, but an empty string is still posted.
        if (msg == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049389L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WebViewEvent webViewEvent = new WebViewEvent(eventCode, msg);
        // Delivered on the default EventBus to subscribers of WebViewEvent.
        EventBus.getDefault().post(webViewEvent);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登记WebView（已登记则跳过），并清理已回收的引用
     */
    public static synchronized void registerWebView(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();

        if (webView == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The list is created on first use, so it stays null until a view is registered.
        if (cachedWebViews == null) {
            cachedWebViews = new ArrayList<>();
        }

        ArrayList<WeakReference<WebView>> abandonedWebViews = new ArrayList<>();
        // One pass both finds dead entries and checks for duplicates. If webView is already
        // present the method returns before removeAll, so dead entries seen earlier in that pass
        // stay until a later call.
        for (WeakReference<WebView> element : cachedWebViews) {
            if (element == null) {
                abandonedWebViews.add(element);
                continue;
            }
            if (element.get() == null) {
                abandonedWebViews.add(element);
                continue;
            }
            // Comparison is by identity (==), so the same WebView object is stored at most once.
            if (element.get() == webView) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1708241049388L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        cachedWebViews.removeAll(abandonedWebViews);
        // A new view is added only after the dead entries have been pruned.
        cachedWebViews.add(new WeakReference<>(webView));

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理 WebView 的 URL 请求，用于拦截和处理特定 scheme 的链接。
     */
    public static boolean handleUrlLoading(Context context, String url) {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns false, leaving the load to the WebView, for URLs that start with either of two
        // decoded prefixes. It returns true for any URL that isSpecialScheme accepts, without
        // acting on it. Any other URL is handed to an activity.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isSpecialScheme(url)) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            try {
                Intent intent;
                // The Intent combines a decoded action with the parsed URL. Any failure to start
                // it, such as no matching activity, is swallowed, and true is still returned.
                intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignored) {
            }

            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * 格式化字符串,JS回调
     */
    public static String replaceFirstPlaceholder(String originalText, Object placeholder) {
        long currentTimeMillis = System.currentTimeMillis();

        String formattedText = originalText;
        // A null placeholder leaves the text unchanged here, whereas formatPlaceholders skips null
        // entries and still splices the rest.
        if (originalText == null || TextUtils.isEmpty(originalText.trim()) || placeholder == null) {
            // 不处理空内容/null内容
            formattedText = originalText;
        } else {
            int indexOfPlaceholder = originalText.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOfPlaceholder == -1) {
                formattedText = originalText;
            } else {
                // As in formatPlaceholders, only String values are wrapped in the decoded prefix
                // and suffix.
                if (placeholder instanceof String) {
                    placeholder = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // 在第一个指定字符之后插入参数
                StringBuffer sb = new StringBuffer();
                // For example, with the first match at index 5, characters 0 to 5 are kept, the
                // value follows, and the text resumes at index 6.
                sb.append(originalText.substring(0, indexOfPlaceholder + 1));
                sb.append(placeholder);
                sb.append(originalText.substring(indexOfPlaceholder + 1, originalText.length()));
                formattedText = sb.toString();
            }
        }

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1708241049389L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return formattedText;
    }

    /**
     * Returns true for a null URL and for a URL that starts with any of four decoded prefixes,
     * checked in order. The last check's result is returned as is, so every other URL gives false.
     */
    private static boolean isSpecialScheme(String url) {
        long currentTimeMillis = System.currentTimeMillis();

        if (url == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1708241049388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return startsWith;
        }
    }

}
