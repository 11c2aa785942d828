/*
 * Finds the device's current IPv4 address as a string, picking the source by active network type.
 * For a connected mobile network it scans the network interfaces and returns the first
 * non-loopback IPv4 address. For Wi-Fi it reads the integer address from the connection info and
 * converts it with intToIp. No active network, a disconnected one, or any other type gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * Returns null unless the active network is connected and mobile. A SocketException is printed
     * and also yields null.
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                AppHelper.getApplication().getSystemService(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> interfaces =
                            NetworkInterface.getNetworkInterfaces();
                    while (interfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = interfaces.nextElement();
                        Enumeration<InetAddress> addresses =
                                networkInterface.getInetAddresses();
                        while (addresses.hasMoreElements()) {
                            InetAddress address = addresses.nextElement();
                            // Interface enumeration order decides which address wins when several
                            // qualify; IPv6 and loopback addresses are skipped.
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                return address.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Prints the lowest byte first, with decoded separators between parts; 0x0100A8C0 gives 192,
     * 168, 0, 1 in that order. Masking each shifted value with 255 keeps every part within 0..255,
     * even for negative ints.
     */
    public static String intToIp(int addr) {
        return (addr & 255) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (addr >> 8 & 255) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (addr >> 16 & 255) +
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (addr >> 24 & 255);
    }

    /**
     * Checks connectivity itself; the mobile branch then delegates to getMobileIpAddress, which
     * checks it again.
     */
    public static String getIpAddress2() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                AppHelper.getApplication().getSystemService(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return null;
        }

        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getMobileIpAddress();
        } else {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager)
                        AppHelper.getApplication().getSystemService(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );

                android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The Wi-Fi address arrives as one int, hence the byte-by-byte conversion.
                return intToIp(wifiInfo.getIpAddress());
            }
        }
        return null;
    }
}
