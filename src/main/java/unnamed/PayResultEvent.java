/*
 * A mutable event with a public int code and message text.
 */
package unnamed;

/** Posted with the result of a payment: its code and message. */
public class PayResultEvent {

    public int code;
    public String message;
}
