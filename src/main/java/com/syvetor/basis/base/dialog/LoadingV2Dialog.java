/*
 * Loading dialog built in code: a 40 dp spinner, an 80 dp image hidden at first, and a hint hidden
 * until one is set, centred in a transparent window that ignores outside taps. setImageUrl swaps
 * the spinner for a picture loaded with Glide, and back again. show skips a finishing activity,
 * found through findActivity, which CoverPageLoadingDialog also calls.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** A loading dialog: a spinner (or a picture given by URL) and a hint under it in the given text colour. */
public class LoadingV2Dialog extends Dialog {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public LoadingV2Dialog(Context context) {
        // White hint text by default.
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(Context context, int hintColor) {
        super(context);
        // Requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        // The image is 80 dp square and is shown only in place of the spinner, so the two never
        // appear together.
        root.addView(imageView, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));
        hintView = new TextView(context);
        hintView.setTextColor(hintColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (8 * density);
        root.addView(hintView, lp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps do not close the dialog. The back key still cancels it, because cancelable
        // keeps the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    /** The text under the spinner; none when empty. */
    public void setHint(String hint) {
        hintView.setText(hint);
        // A null or empty hint hides the view, and the 8 dp gap under the spinner goes with it.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }

    /** A picture shown in place of the spinner; the spinner when empty. */
    public void setImageUrl(String url) {
        // A null or empty URL restores the spinner and hides the image.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Context context = getContext();
        Activity activity = findActivity(context);
        // Glide.with throws for a destroyed Activity, so the load is skipped then. With no
        // Activity in the context chain, it loads anyway.
        if (activity == null || !activity.isDestroyed()) {
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void show() {
        Context context = getContext();
        Activity activity = findActivity(context);
        // Showing over a finishing activity is skipped. A context with no Activity behind it is
        // shown normally.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    /** The Activity under a context's wrappers (a Dialog's context is a theme wrapper), or null. */
    static Activity findActivity(Context context) {
        // Walks getBaseContext through the wrappers. A ContextThemeWrapper around an Activity
        // yields the Activity on the second step. An Application is a wrapper whose base is not,
        // so the loop ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Acts only while showing, so repeated or early calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
