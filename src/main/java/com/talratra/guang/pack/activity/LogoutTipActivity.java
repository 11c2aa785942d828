/*
 * start() opens the tip with one OK button unless logoutOperating() has been called. That call
 * also closes the tip when it is handed the tip activity itself.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Tells the user that the account was logged out by the server. Once the app is logging out
 * (logoutOperating), the tip is not shown again.
 */
public class LogoutTipActivity extends Activity {
    /**
     * Static and never set back to false in this class, so once it is set, start() does nothing
     * for the rest of the process.
     */
    private static boolean logoutOperating;

    public static void start(Context context) {
        if (logoutOperating) {
            return;
        }
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // NEW_TASK is required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
        // Only a LogoutTipActivity is finished; any other activity passed in only sets the flag.
        if (activity instanceof LogoutTipActivity) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> finish());
        layout.addView(okButton);
        setContentView(layout);
    }
}
