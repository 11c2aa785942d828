/*
 * A DWebView that turns on JavaScript and DOM storage and installs its own WebViewClient, which
 * forwards page start and finish to at most one WebViewListener and one LoadFinishCallback.
 * Callers can set either one through the setters at any time, and an unset one is simply skipped.
 */
package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a JS-bridge web view with JavaScript and DOM storage on, that tells its listeners when a
 * page starts and finishes loading.
 */
public class BaseWebView extends DWebView {

    /** Told when a page starts and finishes. */
    public interface WebViewListener {
        void onPageStarted(String url);

        void onPageFinished(String url);
    }

    /** Told once a page has finished loading. */
    public interface LoadFinishCallback {
        void onLoadFinish();
    }

    private WebViewListener webViewListener;
    private LoadFinishCallback loadFinishCallback;

    public BaseWebView(Context context) {
        super(context);
        // Both constructors must call init, or the settings and the client are missing.
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This client is the only source of the callbacks; a later setWebViewClient call replaces
        // it, and they stop.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewListener != null) {
                    webViewListener.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On finish the listener hears first, then the callback.
                super.onPageFinished(view, url);
                if (webViewListener != null) {
                    webViewListener.onPageFinished(url);
                }
                if (loadFinishCallback != null) {
                    loadFinishCallback.onLoadFinish();
                }
            }
        });
    }

    /**
     * Holds one listener; a new one replaces the old, and null turns it off.
     */
    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    public void setLoadFinishCallback(LoadFinishCallback callback) {
        this.loadFinishCallback = callback;
    }
}
