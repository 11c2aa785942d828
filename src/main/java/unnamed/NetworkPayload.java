/*
 * Rebuilds a Volley NetworkResponse from another response's status code, body, not-modified flag,
 * network time and header list.
 */
package unnamed;

import com.android.volley.NetworkResponse;

/** A response as it came off the network (Volley's), handed to the app's requests to parse. */
public class NetworkPayload extends NetworkResponse {

    public NetworkPayload(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
