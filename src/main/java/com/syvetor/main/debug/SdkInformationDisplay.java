/*
 * Shows the same fact lines as InformationDisplay in one alert dialog, one per line, with an OK
 * button that only closes it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/** Shows the app, device and system facts in one dialog. */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void show(Activity activity) {
        // A finishing or absent activity cannot host a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("SDK information")
                .setMessage(TextUtils.join("\n", InformationDisplay.facts(activity)))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
