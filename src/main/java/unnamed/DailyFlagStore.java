/*
 * Keeps one timestamp in private SharedPreferences: the time of the last query that answered true.
 * reset must run before queryFlag, because the store field is null until then. The answer is
 * computed and saved before the callback runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A once-a-day flag (the store behind AppInitializer3, the ConfigKeys4 module): {@link #reset(Context)} opens the
 * store with the app's context; {@link #queryFlag(SuccessCallback)} answers true the first time it is asked on a
 * day (and remembers that day), false for every later ask on the same day.
 */
public class DailyFlagStore {

    private static final String STORE_NAME = "daily_flag_store";

    private SharedPreferences store;

    public void reset(Context base) {
        store = base.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public void queryFlag(SuccessCallback<Boolean> callback) {
        long now = System.currentTimeMillis();
        long lastDay = store.getLong(ConfigKeys4.qjuserinfo_config_key, 0L);
        // A stored 0 means the flag was never asked; otherwise the day comparison decides. For
        // example, a stored 09:00 today and now 18:00 gives false.
        boolean firstToday = lastDay == 0L || !TimeUtils2.isSameDay(now, lastDay);
        if (firstToday) {
            store.edit().putLong(ConfigKeys4.qjuserinfo_config_key, now).apply();
        }
        callback.onSuccess(firstToday);
    }
}
