/*
 * Notice screen that anything can open through start(). Opening it clears the app's task. Both its
 * OK button and back close every activity of the app, not just this screen.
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
 * Tells the user that the app can't be used (the server said so); leaving the notice leaves the app.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // NEW_TASK lets start() work from a context that is not an Activity. CLEAR_TASK removes
        // every activity already in the task, so the notice is all that remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        okButton.setOnClickListener(v -> finishAffinity());
        layout.addView(okButton);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        // Back closes the app's activities as well, not just this screen.
        finishAffinity();
    }
}
