/*
 * Builds a horizontal title bar in code, with no layout file: a square back button on the left and
 * a title that fills the rest, both one bar height tall. Callers only set the title text and the
 * back button's click listener.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of a plain page: a back button and the page title.
 */
public class CommonActionBar extends LinearLayout {
    private final TextView backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels. On a density-3 screen this gives 144 px, which is used as the
        // bar height and also as the back button's width.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        backButton = new TextView(context);
        backButton.setText("<");
        backButton.setGravity(Gravity.CENTER);
        addView(backButton, new LayoutParams(height, height));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 makes the title take all the width the back button leaves.
        addView(titleView, new LayoutParams(0, height, 1f));
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
