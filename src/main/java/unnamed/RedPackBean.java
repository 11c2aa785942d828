/*
 * Holds one amount as a double.
 */
package unnamed;

public class RedPackBean {
    public double amount;
}
