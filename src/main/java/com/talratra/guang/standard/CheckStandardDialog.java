/*
 * Shows a summary text in a plain alert with one OK button, which only dismisses it.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 合规检查结果对话框：列出尚未同意 / 未达标的项
 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String summary) {
        // Skips when there is no activity or it is finishing, because showing a dialog over a
        // finishing activity's window can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(summary)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
