package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** A request's timeout and retries (Volley's default retry policy). */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
