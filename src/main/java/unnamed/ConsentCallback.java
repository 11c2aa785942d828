/*
 * Consent result callback; the default onProceed reports true through onResult unless it is
 * overridden.
 */
package unnamed;

/** Told whether the user consented. */
public interface ConsentCallback {

    void onResult(boolean agreed);

    /** The flow goes on without asking again: as consented. */
    default void onProceed() {
        onResult(true);
    }
}
