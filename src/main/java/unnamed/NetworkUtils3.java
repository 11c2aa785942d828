/*
 * Two static network checks for Android. One scans the device's network interfaces for either of
 * two fixed names. The other asks ConnectivityManager whether the active network is available.
 * Both return false on failure instead of throwing, and both print the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络工具类
 */
public class NetworkUtils3 {
    /**
     * Whether a network interface with one of two specific names exists.
     *
     * @return true if such an interface exists, false otherwise or on error
     */
    public static boolean hasListedNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // NetworkInterface.getNetworkInterfaces can return null, and Collections.list then
            // throws; the catch below turns that into false.
            List<NetworkInterface> ifaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface iface : ifaces) {
                // Names are compared exactly and case-sensitively, and the first match returns at
                // once without scanning further.
                if (iface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || iface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;

                    if (costTime > 1708241049660L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable t) {
            // Any failure while listing interfaces is printed and treated as no match.
            t.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241049660L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Determine whether there is a network connection.
     *
     * @param context context
     * @return true means there is a network connection, false means there is no
     */
    public static boolean isNetworkAvailable(final Context context) {
        long startTime = System.currentTimeMillis();
        // A null context cannot reach system services, so the method reports no network.
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708241049660L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The service name comes from StringDecoder, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        // A missing service is treated the same as no network.
        if (cm == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708241049660L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708241049660L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable reports whether connecting is possible, which is weaker than isConnected, so
        // true does not prove data is flowing.
        boolean bl = netInfo.isAvailable();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241049660L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }
}
