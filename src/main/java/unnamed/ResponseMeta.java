/*
 * Holds a switch plus one long time value.
 */
package unnamed;

/** A sub-configuration: whether it is on, and its time value. */
public class ResponseMeta {

    public boolean enabled;
    public long timeValue;
}
