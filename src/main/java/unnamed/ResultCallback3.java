/*
 * Two outcomes: a result call, or a separate revoked call.
 */
package unnamed;

/** Told the result of a check (whether it passed, and the value it found), or that the grant was revoked. */
public interface ResultCallback3 {

    void onResult(boolean success, String value);

    void onRevoked();
}
