/*
 * Goes through BigDecimal.valueOf: 100.0 gives "100" and 1.50 gives "1.5", while NaN or infinity
 * throws NumberFormatException.
 */
package unnamed;

import java.math.BigDecimal;

/** Writes a number as plain text, without exponent or trailing zeros (e.g. a balance in a report). */
public class NumberFormatter {

    public static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
