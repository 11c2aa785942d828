/*
 * Loading dialog that builds its whole view in code in the constructor: a spinner with white text
 * under it, on a translucent black backdrop, inside a transparent window stretched to the full
 * screen. showDesc changes the text at any time. show refuses to open over a finishing activity
 * and reapplies the full-screen size, and dismiss does nothing unless the dialog is showing.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A loading dialog that covers the whole page (dimmed), with a spinner and a description under it. */
public class CoverPageLoadingDialog extends Dialog {

    private final TextView descView;

    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // Requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are in dp multiplied by density. At density 3 the spinner is 120 by 120 px and the
        // gap above the text is 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // ARGB black with alpha 0x99 (153 of 255, about 60%), which dims the page under the
        // dialog.
        root.setBackgroundColor(0x99000000);
        root.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setGravity(Gravity.CENTER);
        descView.setText(desc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (8 * density);
        root.addView(descView, lp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dialog window otherwise wraps its content. MATCH_PARENT lets the backdrop cover
            // the whole page.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /** Changes the description under the spinner. */
    public void showDesc(String desc) {
        descView.setText(desc);
    }

    @Override
    public void show() {
        Context context = getContext();
        // The context is unwrapped to its Activity, and showing over one that is finishing is
        // skipped. A context with no Activity behind it is shown normally.
        Activity activity = LoadingV2Dialog.findActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The full-screen size is applied again once the window is showing.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void dismiss() {
        // Acts only while showing, so repeated or early calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
