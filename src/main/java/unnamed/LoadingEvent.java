/*
 * A plain event holding an int type and a hint text, both public and mutable.
 */
package unnamed;

public class LoadingEvent {
    public int type;
    public String hint;
}
