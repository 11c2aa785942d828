/*
 * Holds only a private order id, written through its setter.
 */
package unnamed;

/** The result of a purchase: its order id. */
public class PayResult {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
