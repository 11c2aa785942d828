/*
 * Forwards JSON events to the component event provider, but only for event names found in a fixed
 * allow-list; any other name is dropped.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ComponentEventDispatcher implements JsonEventListener {
    private static final List<String> eventNames = Arrays.asList(new String[]{});

    @Override
    public void onEvent(Context context, String eventName, JSONObject params) {
        // Names not in eventNames are ignored without error, and the context argument is not used.
        if (eventNames.contains(eventName)) {
            ComponentManager.Companion.getInstance().getEventProvider().handleEvent(eventName, params);
        }
    }
}
