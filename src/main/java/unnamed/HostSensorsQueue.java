/*
 * Specialises AbstractAdView by supplying its placement id, which is looked up through the
 * inherited getHostXmsensors using a decoded key. flush and requestAd add only the timing block
 * around the parent's behaviour.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostSensorsQueue extends AbstractAdView {
    /**
     * Decoded once. getPlacementId passes it on every call, so the placement id is looked up each
     * time rather than cached in this class.
     */
    private final static String hostKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public HostSensorsQueue(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long method_start = System.currentTimeMillis();
        super.flush();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049156L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public void requestAd(JSONObject battery) {
        long method_start = System.currentTimeMillis();
        // The battery JSON is passed unchanged to the parent.
        super.requestAd(battery);
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049156L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public String getPlacementId() {
        long method_start = System.currentTimeMillis();
        String result = getHostXmsensors(hostKey);
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049156L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
}
