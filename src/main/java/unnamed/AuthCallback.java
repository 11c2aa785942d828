package unnamed;

/** Result of an authorisation (the WeChat one: ResultCallback), under the name the sign-in code uses. */
public interface AuthCallback extends ResultCallback {
}
