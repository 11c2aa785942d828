/*
 * Dialog base that calls a fixed chain of hooks, all empty by default. onCreate makes the window
 * title-less and transparent and lets setupWindow style it. It then sets the layout, runs the four
 * init hooks in order, and posts onLayoutReady to the decor view, so that hook runs on a later
 * turn of the main loop rather than inside onCreate. show and dismiss add the shown and dismissal
 * hooks around the real calls.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog with set-up and dismissal hooks. On create: {@link #setupWindow()}, the layout {@link #getLayoutId()},
 * then {@link #onCreate()}, {@link #initView()}, {@link #initViews()}, {@link #onInit()}, and once laid out
 * {@link #onLayoutReady()}. After show: {@link #onShown()}. On dismiss, while the views are still there:
 * {@link #onDismissStart()}, {@link #onHide()}, {@link #onDismiss()}, then the dialog goes.
 */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs after the base window styling but before the layout is set, so a subclass can
        // override the transparent background.
        setupWindow();
        setContentView(getLayoutId());
        onCreate();
        initView();
        initViews();
        onInit();
        if (window != null) {
            window.getDecorView().post(this::onLayoutReady);
        }
    }

    /** Styles the window before the layout is set. */
    protected void setupWindow() {
    }

    protected void onCreate() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void onInit() {
    }

    /** The views have been laid out. */
    protected void onLayoutReady() {
    }

    /** The dialog is showing. */
    protected void onShown() {
    }

    protected void onDismissStart() {
    }

    protected void onHide() {
    }

    protected void onDismiss() {
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, once the window has been added.
        onShown();
    }

    @Override
    public void dismiss() {
        // The dismissal hooks run only while the dialog is showing, so a second dismiss does not
        // repeat them. super.dismiss is called either way.
        if (isShowing()) {
            onDismissStart();
            onHide();
            onDismiss();
        }
        super.dismiss();
    }
}
