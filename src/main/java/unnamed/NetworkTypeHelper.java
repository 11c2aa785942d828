/*
 * Turns the current connection type from NetworkUtils.getNetworkType into a String, with one
 * StringDecoder.decode call for each enum case. The type is queried on every call and nothing is
 * cached, so the result reflects the network at that moment.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    /**
     * The type comes from NetworkUtils alone, read at call time, and the switch picks exactly one
     * branch for it.
     */
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Left unassigned here; every branch, the default included, assigns it before break.
        // Java's definite-assignment rule needs that for the return below, so removing the default
        // branch would stop this from compiling.
        String s;
        // Cases are matched by enum constant, and each branch builds its text inline through
        // StringDecoder rather than from a shared table.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long wifiElapsed = System.currentTimeMillis() - startTime;
                if (wifiElapsed > 1708241049467L) {
                    System.out.println(wifiElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_4G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long elapsed4g = System.currentTimeMillis() - startTime;
                if (elapsed4g > 1708241049467L) {
                    System.out.println(elapsed4g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_3G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long elapsed3g = System.currentTimeMillis() - startTime;
                if (elapsed3g > 1708241049467L) {
                    System.out.println(elapsed3g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_2G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long elapsed2g = System.currentTimeMillis() - startTime;
                if (elapsed2g > 1708241049467L) {
                    System.out.println(elapsed2g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // NETWORK_UNKNOWN has its own case, so it does not fall through to the default branch.
            case NETWORK_UNKNOWN:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long unknownElapsed = System.currentTimeMillis() - startTime;
                if (unknownElapsed > 1708241049467L) {
                    System.out.println(unknownElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // No connection still yields a String from its own branch, so callers get text for the
            // offline state too.
            case NETWORK_NO:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long noNetworkElapsed = System.currentTimeMillis() - startTime;
                if (noNetworkElapsed > 1708241049467L) {
                    System.out.println(noNetworkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_ETHERNET:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long ethernetElapsed = System.currentTimeMillis() - startTime;
                if (ethernetElapsed > 1708241049467L) {
                    System.out.println(ethernetElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // Reached for any enum value that the cases above do not list.
            default:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});

                long defaultElapsed = System.currentTimeMillis() - startTime;
                if (defaultElapsed > 1708241049467L) {
                    System.out.println(defaultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        return s;
    }
}
