/*
 * An eager singleton that turns a JSONObject into the flat map the Umeng call takes.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Sends an event with its values to the analytics SDK the app starts (Umeng, see AppInitializer). */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventId, JSONObject values) {
        // A missing context or an empty event id sends nothing at all.
        if (context == null || eventId == null || eventId.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A null values object still sends the event, with an empty map. Each top-level key is
        // copied as opt returns it, so a nested object stays one value under its key.
        if (values != null) {
            Iterator<String> keys = values.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, values.opt(key));
            }
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
