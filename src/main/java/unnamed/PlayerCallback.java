/*
 * Six player events; only onError carries data, an int code and a message.
 */
package unnamed;

/** Told of a player's state changes. */
public interface PlayerCallback {

    void onPrepared();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String msg);

    void onPageClose();
}
