/*
 * Runnable that, when its timestamp is non-negative, puts the timestamp and count into a JSON
 * payload, logs them, and passes the payload to the EventReporter7 singleton. Both run and the
 * report step time themselves and print the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedReportTask implements Runnable {
    private final long timestamp;
    private final int count;

    public TimedReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    private void sendReport() {
        long time = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{},new byte[]{}), timestamp);
            payload.put(StringDecoder.decode(new byte[]{},new byte[]{}), count);

            Logger2.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+timestamp+ StringDecoder.decode(new byte[]{},new byte[]{})+count);
            EventReporter7.getInstance().logEventData(StringDecoder.decode(new byte[]{},new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049390L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        // A negative timestamp skips the report entirely.
        if (timestamp >= 0L) {
            sendReport();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049390L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
