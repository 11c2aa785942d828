package unnamed;

/**
 * How an ad load controller chain (AdLoadController2) goes on: the auto, bidding or plain strategy that
 * AdRequestFactory picks for the chain (AdLoadTask, AdLoadController, AdLoadTask2).
 */
public interface AdChainStrategy {

    /** Whether the chain goes on loading; false once it stops. */
    boolean checkAndContinue();

    /** Marks the chain failed once. */
    void cancelLoad();

    /** The task that starts the chain's load. */
    Runnable toRunnable();

    /** Refreshes the chain after a load round and schedules the next. */
    void refreshState();

    /** Loads again (or hands over to the next chain). */
    void onRetry();

    /** Starts loading the chain's ads. */
    void loadAds();
}
