/*
 * A false result from setEnabled means the write did not happen.
 */
package unnamed;

/** A stored on/off flag. */
public interface FlagStore {

    boolean isEnabled();

    /** Stores the flag; true when written. */
    boolean setEnabled(boolean isEnabled);
}
