package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstalledAppsTracker {

    private InstalledAppsTracker() {
    }

    public static void trackInstalledApps() {
        try {
            Map<String, String> apps = AppHelper.getInstalledUserApps(AppHelper.getApplication());
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), new JSONArray(apps.keySet()));
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), new JSONArray(apps.values()));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
