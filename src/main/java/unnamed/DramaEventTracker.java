package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaEventTracker {

    private static AtomicBoolean dramaReady = new AtomicBoolean(false);
    private static AtomicBoolean pendingRedpacket = new AtomicBoolean(false);
    private static double pendingRedpacketPrice;

    public static void trackDramaEnter(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseEvent(5, StringDecoder.decode(new byte[0], new byte[0]));
            JSONObject props = putDramaItem(properties, dramaItem);
            sendEvent(props);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseEvent(50, StringDecoder.decode(new byte[0], new byte[0]));
            JSONObject props = putDramaItem(properties, dramaItem);
            props.put(StringDecoder.decode(new byte[0], new byte[0]), popName);
            sendEvent(props);
        } catch (JSONException ignored) {
        }
    }

    public static void trackAppForeground() {
        try {
            JSONObject properties = buildBaseEvent(1, StringDecoder.decode(new byte[0], new byte[0]));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
        dramaReady.set(true);
        if (pendingRedpacket.compareAndSet(true, false)) {
            trackRedpacketPrice(pendingRedpacketPrice);
        }
    }

    private static JSONObject buildBaseEvent(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[0], new byte[0]), activityState);
        properties.put(StringDecoder.decode(new byte[0], new byte[0]), activityStateValue);
        properties.put(StringDecoder.decode(new byte[0], new byte[0]), AppSettings.getInstance().isStoredValueSet());
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        UserProfile userProfile = dataCenter.getUserProfile();
        if (userProfile != null && userProfile.balanceInfo != null) {
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), userProfile.balanceInfo.balance);
        }
        int surplus = dataCenter.getCachedCount();
        if (surplus > 0) {
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), surplus);
        }
        return properties;
    }

    public static void trackAppStart() {
        try {
            JSONObject properties = buildBaseEvent(11, StringDecoder.decode(new byte[0], new byte[0]));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), properties);
        if (DebugFlags.isDebug()) {
            String tag = StringDecoder.decode(new byte[0], new byte[0]);
            String msg = StringDecoder.decode(new byte[0], new byte[0]) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseEvent(51, StringDecoder.decode(new byte[0], new byte[0]));
            JSONObject props = putDramaItem(properties, dramaItem);
            props.put(StringDecoder.decode(new byte[0], new byte[0]), popName);
            props.put(StringDecoder.decode(new byte[0], new byte[0]), popButton);
            sendEvent(props);
        } catch (JSONException ignored) {
        }
    }

    public static void trackRedpacketPrice(double redpacketPrice) {
        if (!dramaReady.get()) {
            pendingRedpacketPrice = redpacketPrice;
            pendingRedpacket.set(true);
            return;
        }
        try {
            JSONObject obj = buildBaseEvent(4, StringDecoder.decode(new byte[0], new byte[0]));
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), redpacketPrice);
            sendEvent(obj);
        } catch (JSONException ignored) {
        }
    }

    public static void reset() {
        dramaReady.set(false);
        pendingRedpacket.set(false);
        pendingRedpacketPrice = 0;
    }

    public static void trackDramaInfo(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseEvent(3, StringDecoder.decode(new byte[0], new byte[0]));
            putDramaItem(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static JSONObject putDramaItem(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        if (dramaItem != null && jsonObject != null) {
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(dramaItem.getHeatNum()));
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), dramaItem.getDramaId());
        }
        return jsonObject;
    }

    public static void trackAppPause() {
        try {
            JSONObject properties = buildBaseEvent(2, StringDecoder.decode(new byte[0], new byte[0]));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }
}
