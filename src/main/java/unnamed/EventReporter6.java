/*
 * Builds small JSON payloads of integer statistics and hands each one to EventReporter4.sendJson
 * under an event name decoded by StringCodec. Each of the three report methods runs the same
 * sequence: fill a JSONObject under decoded keys, print and swallow any JSONException, send the
 * object even if it is only partly filled, then compare the elapsed wall-clock time with a fixed
 * threshold and print the duration if it is exceeded. The nested interfaces hold decoded key
 * strings and small integer code sets.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：统计上报</p>
 */
public class EventReporter6 {

    /**
     * Puts durationSec under the first decoded key and resultCode under the second, so durationSec
     * 30 and resultCode 2 yield a two-entry object.
     */
    public static void reportPageStats(int resultCode, final int durationSec) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, new byte[]{}), durationSec);
            json.put(StringCodec.decode(new byte[]{}, new byte[]{}), resultCode);
        } catch (JSONException e) {
            // The exception is only printed, so a failed put leaves the object with fewer entries
            // and it is still sent below.
            e.printStackTrace();
        }
        // The send sits outside the try block, so it runs whether or not both puts succeeded.
        EventReporter4.sendJson(StringCodec.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        // The elapsed time covers building and sending the payload, and the print runs only when
        // it exceeds this constant.
        if (endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportPageStats, with adType in place of the duration as the first entry.
     */
    public static void reportAdStats(int resultCode, final int adType) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, new byte[]{}), adType);
            json.put(StringCodec.decode(new byte[]{}, new byte[]{}), resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringCodec.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always sends the result code, and adds the settings extra only when present.
     */
    public static void reportUserStats(int resultCode) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, new byte[]{}), resultCode);
            // TextUtils.isEmpty treats null and an empty string alike, so an unset extra leaves
            // the payload with just the result code; the getter is called again on the next line
            // for the value itself.
            if (!TextUtils.isEmpty(AppBootstrap.getAppSettings().getReportExtra())) {
                json.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppSettings().getReportExtra());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringCodec.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each key is decoded once, when the interface is first initialized.
     */
    public interface ParamKeys {
        String keyPrimary = StringCodec.decode(new byte[]{}, new byte[]{});
        String keySecondary = StringCodec.decode(new byte[]{}, new byte[]{});
        String keyTertiary = StringCodec.decode(new byte[]{}, new byte[]{});

        String keyQuaternary = StringCodec.decode(new byte[]{}, new byte[]{});
    }

    public interface ActionKeys {
        String keyFirst = StringCodec.decode(new byte[]{}, new byte[]{});
        String keySecond = StringCodec.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Plain consecutive integer constants; none of the report methods above reads them directly.
     */
    public interface EventCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
    }

    public interface ResultCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface TypeCodes {
        int valueOne = 1;
        int valueTwo = 2;
    }
}
