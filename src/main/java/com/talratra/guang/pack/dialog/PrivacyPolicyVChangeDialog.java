/*
 * Static helper that shows the policy address as the dialog's message, with an OK button that only
 * closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that the privacy policy has a new version, with the address where it is.
 */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String privacyUrl) {
        // Skipped for a null or finishing activity, so callers need no check of their own.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(privacyUrl)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
