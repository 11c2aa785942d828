package unnamed;

/** Another name the code uses for {@link RetryPolicy}. */
public class llill extends RetryPolicy {

    public llill(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
