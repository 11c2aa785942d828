/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** The SDK's landing-page activity (the stand-in never opens it). */
public class AppActivity extends Activity {
    private static volatile boolean showWhenLocked;

    /** Whether landing pages may show over the lock screen; recorded only. */
    public static void canLpShowWhenLocked(boolean value) {
        showWhenLocked = value;
    }
}
