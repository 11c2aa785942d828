/*
 * Supplies a CoreProvider whose event hook ignores every event it receives.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventCallback extends CoreProvider {
    
    /**
     * None of context, eventName or eventParams is read, so events reaching this provider have no
     * effect here.
     */
    @Override
    public void onEvent(final Context context, final String eventName, final JSONObject eventParams) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049164L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
    
}
