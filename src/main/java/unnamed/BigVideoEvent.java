/*
 * Event holding a public numeric type and a message string.
 */
package unnamed;

public class BigVideoEvent {
    public int type;
    public String message;
}
