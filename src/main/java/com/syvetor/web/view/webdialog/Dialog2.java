/*
 * Shows one text tip at a time in a title-less dialog with a transparent window and a rounded,
 * translucent black box; tapping the text or outside closes it. A main-thread timer closes it
 * after the duration, and an identity check keeps an old timer from closing a newer tip.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/** A tip dialog the web layer shows over a page: {@link Config#content}, closed after {@link Config#duration} ms (never when negative). */
public class Dialog2 {

    /** What the dialog shows. */
    public static class Config {
        /** Milliseconds before it closes by itself; negative: it stays until tapped. */
        public long duration = 3000L;
        public String content;
    }

    private final Activity activity;
    private Dialog dialog;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        if (config == null || TextUtils.isEmpty(config.content) || activity.isFinishing()) {
            return;
        }
        // Only one tip is kept: an earlier one closes first.
        dismiss();
        TextView text = new TextView(activity);
        text.setText(config.content);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 2.0 the padding is 32 px and the corner radius 16 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        text.setBackground(bg);

        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(text);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCanceledOnTouchOutside(true);
        text.setOnClickListener(v -> dismiss());
        dialog = d;
        d.show();
        // A duration of 0 still posts, closing the tip on the next main-loop pass.
        if (config.duration >= 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Example: tip A is shown with 3000 ms and tip B 1 s later; when A's timer fires,
                // dialog is B, so B stays.
                if (dialog == d) {
                    dismiss();
                }
            }, config.duration);
        }
    }

    public void dismiss() {
        // After an outside tap the dialog is no longer showing, so only the field is cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
