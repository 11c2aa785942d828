/*
 * Sends one of three analytics events through the Sensors Analytics SDK. reportByPosition maps a
 * position to an event name and puts that name in a JSON property object, adding a cached count
 * from DataCenter when it is positive. track2 then sends the object under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Sends prop as one event through the shared SensorsDataAPI instance; the debug branch only
     * formats a copy of the JSON and does not change what is sent.
     */
    private static void track2(final JSONObject prop) {
        SensorsDataAPI instance = SensorsDataAPI.sharedInstance();
        instance.track(StringDecoder.decode(new byte[]{}, new byte[]{}), prop);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(prop.toString());
        }
    }

    public static void reportByPosition(int pos) {
        String eventName = "";
        // Only positions 0, 1 and 2 set a name; any other value leaves eventName as "", so the
        // isEmpty check returns and nothing is tracked.
        switch (pos) {
            case 0: {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case 1: {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case 2: {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // A JSONException from either put drops the whole event; nothing is sent and no error
        // reaches the caller.
        try {
            JSONObject prop = new JSONObject();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            int count = DataCenter.Companion.getInstance().getCachedCount();
            // The count is added only when positive, so a count of zero leaves the key out instead
            // of sending 0.
            if (count > 0) {
                prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            }
            track2(prop);
        } catch (JSONException e) {
        }
    }
}
