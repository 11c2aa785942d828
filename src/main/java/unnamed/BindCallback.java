/*
 * Single-method callback reporting a bind attempt's success flag and message.
 */
package unnamed;

/** Result of binding an account: whether it worked, and the message. */
public interface BindCallback {

    void onResult(boolean success, String message);
}
