package unnamed;

/** Told of a player's state changes. */
public interface Callback3 {

    void onPrepared();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String msg);

    void onPageClose();
}
