/*
 * Immutable wrapper around one string. Its two getters both return the stored value unchanged, and
 * toString joins fixed text, the value and Object's default identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StringHolder {

    private final String value;

    /**
     * Null is accepted; both getters return it as is, and toString prints it as "null".
     */
    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();

        String result = this.value;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708241049632L) {
            System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the same result as getValue; neither getter transforms the value.
     */
    public String getRawValue() {
        long startTime = System.currentTimeMillis();

        String result =  this.value;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708241049632L) {
            System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long cost = System.currentTimeMillis();

        // super.toString adds the class name and hash code, so two holders with equal values still
        // print differently.
        String result = StringFog.decrypt(new byte[]{}, new byte[]{}) +
                value + StringFog.decrypt(new byte[]{}, new byte[]{}) + super.toString();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241049632L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
