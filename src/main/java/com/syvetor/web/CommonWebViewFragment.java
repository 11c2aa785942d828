/*
 * Builds its web view in code on the first onCreateView, loads the url from its arguments, and
 * keeps that same view for later view creations until onDestroy tears it down.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.BaseWebView;

import unnamed.StringDecoder;

/** A tab page that is a web page: its view is {@link #mQuanWebView}, loading the url its callers hand it; the back key goes back in the page's history first. */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public BaseWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // No layout resource is used: the view comes from onCreateView.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the existing view keeps the loaded page and its history when the fragment's view
        // is recreated.
        if (mQuanWebView == null) {
            mQuanWebView = new BaseWebView(inflater.getContext());
            // requireArguments throws if the fragment has no arguments; the argument key comes
            // from StringDecoder.
            mQuanWebView.loadUrl(requireArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return mQuanWebView;
    }

    @Override
    public boolean onBackPressed() {
        if (mQuanWebView != null && mQuanWebView.canGoBack()) {
            mQuanWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Destroyed in onDestroy, not onDestroyView, because the view outlives view recreation.
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroy();
    }
}
