/*
 * Base for screens drawn over the screen below them. The order in onCreate matters: the pre-layout
 * hook, then the window colour, then the layout, then the root colour and baseContentMain, then
 * initView. Subclasses can therefore use baseContentMain in initView but not in
 * initBeforeContentView.
 */
package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * A screen drawn over the one under it: the window takes {@link #activityBackgroundColor()}, the page's root view
 * {@link #backgroundColor()} (both colour resources), then the layout {@link #layoutResID()} is set and
 * {@link #initView()} runs.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    /** The page's root view (a tap on it outside the content may close the page). */
    protected View baseContentMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, the point by which work such as requesting window features
        // must be done.
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        setContentView(layoutResID());
        ViewGroup content = findViewById(android.R.id.content);
        // The root is the layout's top view. When the content frame has no child, the frame itself
        // is used, so the colour is still applied somewhere.
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        root.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        baseContentMain = root;
        initView();
    }

    /** The page's layout. */
    protected abstract int layoutResID();

    /** The window's colour resource. */
    protected int activityBackgroundColor() {
        // Transparent by default, so the screen underneath shows through unless a subclass
        // overrides this.
        return android.R.color.transparent;
    }

    /** The page's colour resource. */
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    /** Runs before the layout is set. */
    protected void initBeforeContentView() {
    }

    /** Runs once the layout is set. */
    protected abstract void initView();
}
