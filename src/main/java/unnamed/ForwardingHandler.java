/*
 * Adapts an optional AdFilter: handle passes the host path and JSON arguments unchanged to the
 * wrapped filter and returns its answer, or false when the wrapper was built with null.
 */
package unnamed;

import org.json.JSONObject;

// Forwards handle calls to the wrapped AdFilter, if there is one.
public class ForwardingHandler implements AdFilter {

    private final AdFilter delegate;

    public ForwardingHandler(AdFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String hostPath, JSONObject args) {
        long t_op = System.currentTimeMillis();
        // Short-circuit evaluation means a null delegate yields false without any call.
        boolean z = delegate != null && delegate.handle(hostPath, args);
        long t_er1 = System.currentTimeMillis() - t_op;
        if (t_er1 > 1708241049160L) System.out.println(t_er1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }
}
