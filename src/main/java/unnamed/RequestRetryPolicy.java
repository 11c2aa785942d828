package unnamed;

public class RequestRetryPolicy {
}
