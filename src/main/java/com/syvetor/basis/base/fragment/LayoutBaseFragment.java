/*
 * Fragment base that inflates its view from layoutResID and lets the hosting screen offer it the
 * back key first.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A fragment whose view is the layout named by {@link #layoutResID()}. */
public abstract class LayoutBaseFragment extends BaseFragment {

    /** The layout this fragment shows. */
    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResID(), container, false);
    }

    /** The back key, offered to the fragment first: true when it handled it. */
    public boolean onBackPressed() {
        // False by default, which leaves the back key to the caller.
        return false;
    }
}
