/*
 * Holds the three text fields of a purchase, read through getters only.
 */
package unnamed;

/** What to buy: the product's id and name, and extra data for the order. */
public class PurchaseParams {

    private String productId;
    private String productName;
    private String extra;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getExtra() {
        return extra;
    }
}
