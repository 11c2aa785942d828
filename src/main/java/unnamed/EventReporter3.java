/*
 * Builds small two-field JSON payloads and passes them to AppBootstrap.reportAction under a
 * decoded action name. reportStatus and logState are entry points that pick a decoded label and
 * forward to reportWithTime or reportFlag. logState also writes its arguments to AppLog before
 * reporting. typeLabel maps a type code to one of two decoded labels. Every method times its body
 * and prints only past a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static void reportStatus(boolean flag, long time, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // The label is a fixed decoded string, and the caller's time is passed through unchanged.
        reportWithTime(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportWithTime(String label, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is printed and swallowed. reportAction still runs with whatever
        // fields were added before the failure, possibly an empty object.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportAction(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logState(boolean flag, int type, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        // The log line joins decoded separators with flag, type and time, so all three values
        // appear in the log. Only flag goes on to reportFlag.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String label, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Uses the same two-field layout as reportWithTime, but the second value is the boolean
        // flag instead of a time.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportAction(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String typeLabel(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type 1 selects the first label. Every other value, including 0 and negatives, gets the
        // second.
        String label = 1 == type ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }
}
