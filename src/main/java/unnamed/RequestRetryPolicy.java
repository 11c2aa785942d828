package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Another name the code uses for Volley's {@link DefaultRetryPolicy}. */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
