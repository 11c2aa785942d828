/*
 * Receives one price as text from whatever code fetches it.
 */
package unnamed;

/** Hands over a price. */
public interface PriceCallback {

    void onPrice(String price);
}
