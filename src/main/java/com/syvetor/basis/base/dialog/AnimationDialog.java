/*
 * Dialog base whose content view animates in and out. show starts the in animation once the window
 * has been added. dismiss plays the out animation and posts callDismiss when it ends. The
 * dismissing flag stops repeated dismiss calls from restarting the animation, and callDismiss
 * clears the flag and performs the real dismissal. Subclasses can return null from either
 * animation getter to skip that animation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A dialog whose content plays {@link #getInAnimation()} when it shows and {@link #getOutAnimation()} before it
 * goes. Subclasses give the layout ({@link #getLayoutResource()}) and set it up in {@link #init()};
 * {@link #callDismiss()} is the dismissal itself, {@link #dismissNoAnimation()} skips the out animation.
 */
public abstract class AnimationDialog extends Dialog {

    private static final long DURATION = 200L;

    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        init();
    }

    /** The animation the content plays on show; none when null. */
    protected AnimationSet getInAnimation() {
        // Scales from 80% to full size around the view's centre while fading from 0 to 1, both
        // over 200 ms, because the set shares its interpolator and duration.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** The animation the content plays before the dialog goes; none when null. */
    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // fillAfter keeps the shrunken, invisible end state, so the content does not jump back to
        // full size before the posted dismissal runs.
        set.setFillAfter(true);
        return set;
    }

    @Override
    public void show() {
        super.show();
        // Showing again clears the flag, so a reused dialog starts in a clean state.
        dismissing = false;
        View content = content();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        // A dismiss during the out animation is ignored. A dismiss on a dialog that is not showing
        // goes straight to callDismiss.
        if (dismissing || !isShowing()) {
            if (!isShowing()) {
                callDismiss();
            }
            return;
        }
        View content = content();
        AnimationSet out = getOutAnimation();
        // With no content view or no out animation, the dialog goes at once.
        if (content == null || out == null) {
            callDismiss();
            return;
        }
        // Set before the animation starts, so a second dismiss that arrives meanwhile returns
        // early.
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismissal is posted to the content's message queue rather than run inside
                // the animation callback.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Dismisses at once, with no animation. */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /** The dismissal itself. */
    protected void callDismiss() {
        // Cleared here so that every dismissal path leaves the dialog ready for another show and
        // dismiss.
        dismissing = false;
        super.dismiss();
    }

    private View content() {
        Window window = getWindow();
        if (window == null) {
            return null;
        }
        // The content is the first child of the window's content frame, which is the layout's
        // root. The frame itself is used when it has no child.
        View parent = window.findViewById(android.R.id.content);
        if (parent instanceof android.view.ViewGroup && ((android.view.ViewGroup) parent).getChildCount() > 0) {
            return ((android.view.ViewGroup) parent).getChildAt(0);
        }
        return parent;
    }
}
