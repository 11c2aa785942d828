/*
 * putObject stores the value through JSONObject.put and returns this, so calls can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object (org.json's) that also takes another one as a member value. */
public class JsonObject extends JSONObject {

    public JsonObject putObject(String name, JsonObject value) throws JSONException {
        put(name, value);
        return this;
    }
}
