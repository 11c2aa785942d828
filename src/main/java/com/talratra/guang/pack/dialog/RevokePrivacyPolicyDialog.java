/*
 * Static helper that shows a cancel/OK dialog: cancel runs onKeep and OK runs onRevoke.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Confirms that the user withdraws consent to the privacy policy: the first action runs when the user keeps
 * consent, the second when the withdrawal is confirmed.
 */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        // Nothing is shown for a null or finishing activity, and then neither action runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog stays cancelable, so back or a tap outside closes it without running either
        // action.
        new AlertDialog.Builder(activity)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onKeep.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onRevoke.run())
                .show();
    }
}
