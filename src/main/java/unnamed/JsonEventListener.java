/*
 * One method that receives a Context, the event's name and its JSON parameters.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Takes an app event: its name and parameters. */
public interface JsonEventListener {

    void onEvent(Context context, String eventName, JSONObject params);
}
