/*
 * Subclasses supply a layout id and a data-loading step, and may also find their views. The base
 * inflates the layout and runs both steps once the view exists, so findViewById works from
 * initView onward.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 页面碎片的基类：用 {@link #getLayoutId()} 的布局建视图，建好后先 {@link #initView()} 再 {@link #initData()}
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The layout resource that onCreateView inflates; it must be a valid layout id.
     */
    public abstract int getLayoutId();

    public abstract void initData();

    /** Finds the page's views; runs before {@link #initData()}. Nothing to find in the base. */
    public void initView() {
    }

    /** A view of this page's view. */
    public View findViewById(int id) {
        // getView() is null before onCreateView returns and after the view is destroyed, so a call
        // at those times throws NullPointerException.
        return getView().findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
