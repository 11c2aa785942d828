/*
 * Holds per-request settings plus a set of result codes; only isEnabled has logic.
 */
package unnamed;

import java.util.List;

public class RequestConfig {

    public int priority;
    public boolean verbose;
    public Boolean enabled;
    public String label;
    public boolean defaultEnabled = true;
    public int level = 1;
    public String tag;
    public ResponseMeta info;
    public long lastUpdateTime;
    public List<String> excludedKeys;
    public int maxAge;
    public boolean retryable;

    /**
     * Resolves the three-state enabled flag: an explicit TRUE or FALSE wins, and null falls back
     * to defaultEnabled, which starts true; enabled null with defaultEnabled false gives false.
     */
    public boolean isEnabled() {
        long now = System.currentTimeMillis();
        if (enabled != null) {
            boolean result = enabled.booleanValue();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean def = defaultEnabled;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return def;
    }

    /**
     * The hex values are 200 and 500 in decimal; the negative codes sit outside the HTTP range.
     */
    public interface ResultCodes {
        int HTTP_OK                = 0xC8;
        int HTTP_SERVER_ERROR = 0x1F4;
        int ERROR_TIMEOUT        = -2;
        int ERROR_UNKNOWN       = -1;
    }
}
