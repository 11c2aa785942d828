/*
 * parseHeaders is Volley's usual parse, which honours the cache headers. parseIgnoreCacheHeaders
 * builds the entry by hand: it keeps the body, the Date, Last-Modified and ETag values and the
 * headers, but sets both expiry times to now.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/** Cache entries of responses: Volley's HttpHeaderParser, plus an entry that ignores the server's cache headers. */
public class HeaderParser extends HttpHeaderParser {

    public static Cache.Entry parseHeaders(NetworkResponse response) {
        return parseCacheHeaders(response);
    }

    /** The response as a cache entry whatever its cache headers say; it is stale at once, so the next call asks again. */
    public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        // Without headers the entry keeps only the data and the times, and serverDate and
        // lastModified stay 0.
        if (headers != null) {
            String date = headers.get("Date");
            if (date != null) {
                // Volley's parseDateAsEpoch returns 0 for a date it cannot parse, the same as a
                // missing header.
                entry.serverDate = parseDateAsEpoch(date);
            }
            String lastModified = headers.get("Last-Modified");
            if (lastModified != null) {
                entry.lastModified = parseDateAsEpoch(lastModified);
            }
            entry.etag = headers.get("ETag");
        }
        // Both times equal now, so once the clock moves on the entry is expired and Volley goes
        // back to the network, sending the kept ETag and Last-Modified as conditional headers.
        entry.softTtl = now;
        entry.ttl = now;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }
}
