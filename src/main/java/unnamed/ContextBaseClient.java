/*
 * The request queue is looked up with the application context, not the one passed in, while the
 * base client still receives the original context. getServiceName just returns getClientName.
 */
package unnamed;

import android.content.Context;

/** A server client whose requests go on the queue made for the given context (RequestQueues.getQueue); named by getClientName. */
public class ContextBaseClient extends BaseClient {

    public ContextBaseClient(Context context) {
        super(context, RequestQueues.getQueue(context.getApplicationContext()));
    }

    public String getClientName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServiceName() {
        return getClientName();
    }
}
