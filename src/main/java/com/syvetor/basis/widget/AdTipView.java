/*
 * Builds a small, rounded, translucent label in code. show adds it to the activity's decor view
 * below the top edge when the ad position matches, and it is removed after three seconds or on a
 * tap. Call setup first to set the text, the position and the tap action.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short tip laid over the top of the screen while an ad shows (e.g. what watching it earns); it goes after a few seconds. */
public class AdTipView extends FrameLayout {

    /**
     * How long a shown tip stays before the delayed dismiss removes it.
     */
    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private final TextView textView;
    private String positionId;
    private View.OnClickListener clickListener;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp in pixels, e.g. 36 px at density 3; half of it is the vertical padding and all of
        // it is the corner radius.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0x99, about 60% opaque.
        bg.setColor(0x99000000);
        bg.setCornerRadius(pad);
        textView.setBackground(bg);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The ad position it belongs to, the tip's text and what a tap on it does (may be null). */
    public void setup(String positionId, String tip, View.OnClickListener onClick) {
        this.positionId = positionId;
        this.clickListener = onClick;
        textView.setText(tip);
        // A tap runs the caller's action, if there is one, and then always removes the tip.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        });
    }

    /** Shows the tip over the activity for the ad of {@code positionId}. */
    public void show(String positionId) {
        // A different position id is ignored; when setup got no id, any position shows the tip.
        if (this.positionId != null && !this.positionId.equals(positionId)) {
            return;
        }
        // The tip is never added twice, and never added to an activity that is finishing.
        if (activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int top = (int) (48 * activity.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = top;
        decor.addView(this, lp);
        // If a tap has already removed the tip, this delayed dismiss finds no parent and does
        // nothing.
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
