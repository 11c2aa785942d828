/*
 * Builds analytics Stat records and serializes batches of them into a JSON upload body, and starts
 * background HandlerThreads. createStat fills a Stat with a fresh id, its creation time and
 * cleared upload flags. buildUploadPayload later reads that creation time to compute each record's
 * age, and merges the stored content JSON with batch-wide values. parseStringList reads one string
 * field from each object of a JSON array. Each method also measures its own elapsed time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    /**
     * Returns null when the object is null or the array is missing or empty; otherwise returns one
     * string per array element, in array order.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        if (obj == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray arr = obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (arr == null || arr.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Presized to the array length, since exactly one entry is added per element.
        List<String> list = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            // Each element is expected to be a JSON object, because optJSONObject yields null for
            // any other value and the next line calls a method on it. A missing key gives an empty
            // string rather than null.
            JSONObject obj1 = arr.optJSONObject(i);
            list.add(obj1.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public static Handler newHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which blocks until the looper is ready and
        // returns null for a thread that is not alive.
        thread.start();
        // The thread is never quit here. The caller owns it and can stop it through
        // handler.getLooper().quit().
        Handler handler = new Handler(thread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * If a JSONException occurs anywhere in the loop, the array is never added to the body and the
     * method returns null. An empty list still yields a body holding an empty array.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long uploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Time and id are taken once per call, so every record in the batch shares the same
            // values.
            long currentTime = TimeUtils2.getCurrentTime();
            String uniqueId = IdGenerator.generateUniqueId();
            for (Stat stat : stats) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Null or empty content becomes an empty object; content that is not valid JSON
                // throws, which abandons the whole batch.
                JSONObject contentJsonObject = TextUtils.isEmpty(stat.content) ? new JSONObject() :
                        new JSONObject(stat.content);
                // These puts replace any same-named keys already present in the stored content.
                contentJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);

                contentJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                contentJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJsonObject);
                // The record's age comes from its cache time: a stat cached at 1000 and uploaded
                // when the current time is 1500 gets 500.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);
                jsonArray.put(jsonObject);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The array key is present only if the loop finished, so it serves as the success marker.
        if (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    // The message is not used; only the timing check runs.
    public static void logElapsed(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Content given as null is stored as an empty string, which buildUploadPayload later turns
     * into an empty object. The cache time recorded here is what that method subtracts to get the
     * record's age.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = (content != null) ? content.toString() : "";
        stat.statCacheTime = TimeUtils2.getCurrentTime();
        // New records start with both flags false, so they are neither marked ready for upload nor
        // marked as uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler newHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        Handler handler = newHandlerThread(threadName, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

}
