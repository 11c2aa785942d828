/*
 * Holds a WebView and a DialogCallback through weak references, so this object does not keep them
 * alive, plus a strong Context reference. The getters return null once a referent is collected or
 * after release.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String  TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public WeakReference<DialogCallback> callbackRef;
    public WeakReference<WebView>        webViewRef;
    public Context context;
    /**
     * Only set true, by release, in this class; callers can check it, since a null getter result
     * alone cannot tell release apart from garbage collection.
     */
    public boolean released = false;


    public WebViewHolder(Context context, WebView webView, DialogCallback callback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);

        callbackRef = new WeakReference<>(callback);
    }

    public DialogCallback getCallback() {
        if (callbackRef != null) {
            return callbackRef.get();
        }
        return null;
    }

    public WebView getWebView() {
        if (webViewRef != null) {
            return webViewRef.get();
        }
        return null;
    }


    /**
     * Clears and drops both references and the context, so later getter calls return null. Calling
     * it twice is harmless because each field is null-checked.
     */
    public void release() {
        released = true;

        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;

        }

        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;

        }
        context = null;
    }
}
