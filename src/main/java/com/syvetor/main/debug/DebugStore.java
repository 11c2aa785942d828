/*
 * Gives the debug panel one private preferences file, opened through the application context so
 * every caller, from any context, reads and writes the same store.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the debug panel keeps what is typed into it. */
final class DebugStore {

    private static final String NAME = "debug_panel";

    private DebugStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
