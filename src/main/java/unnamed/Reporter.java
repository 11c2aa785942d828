/*
 * Two steps: enqueue stores a tagged JSON report, and flush sends the queue.
 */
package unnamed;

import org.json.JSONObject;

/** Queues reports and sends what is queued. */
public interface Reporter {

    void enqueue(String tag, JSONObject json);

    void flush();
}
