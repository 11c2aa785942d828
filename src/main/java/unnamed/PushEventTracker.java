/*
 * Reports push-notification show and click events to Sensors Data analytics. Both public methods
 * start from buildEventProperties, which fills three shared properties: a state label, a numeric
 * state (1 for show, 2 for click) and a fixed value. They then add the push's headline, subtitle
 * and session id, plus the clicked element's content for clicks. sendEvent then tracks the object
 * under one event name. If a JSONException occurs while the object is being filled, the event is
 * dropped without being tracked.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

    /**
     * 消息推送的数据上报
     */
    public static void trackPushShow(String pushHeadline, String pushSubtitle, String sessionId) {

        try {
            JSONObject object = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            sendEvent(object);

        } catch (JSONException e) {
        }
    }

    /**
     * Creates a new JSONObject for each event, so the keys one caller adds never reach another
     * event.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return object;
    }

    /**
     * 消息推送的点击上报
     */
    public static void trackPushClick(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {

        try {
            // State value 2 marks a click, where trackPushShow passes 1.
            JSONObject object = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            sendEvent(object);
        } catch (JSONException e) {
        }
    }

    private static void sendEvent(final JSONObject properties) {

        // Shows and clicks are tracked under this same event name, and the state properties tell
        // them apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        // In debug mode, the properties are pretty-printed with JsonUtils behind a decoded prefix
        // into a local string.
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());

        }
    }
}
