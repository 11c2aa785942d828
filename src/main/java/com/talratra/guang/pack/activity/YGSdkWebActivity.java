/*
 * Full-screen WebView page. It loads the address from an intent extra, keeps link clicks inside
 * the view and runs the page's JavaScript.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.StringDecoder;

/**
 * Web page opened from a JS/action call (WebActivityOpener): loads the address it is given, and back goes
 * back in the page's history first.
 */
public class YGSdkWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link clicks in this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no address, or an empty one, the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // destroy frees the WebView's resources when the screen goes away.
            webView.destroy();
        }
        super.onDestroy();
    }
}
