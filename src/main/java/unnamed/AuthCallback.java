package unnamed;

/** Result of an authorisation that failed. */
public interface AuthCallback {

    void onError(String message);
}
