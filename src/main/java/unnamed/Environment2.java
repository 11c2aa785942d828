package unnamed;

import org.json.JSONObject;

/** Where statistics are sent from: it sends requests ({@link AdRequestable}) and takes events. */
public interface Environment2 extends AdRequestable {

    void onEvent(String event, JSONObject data);
}
