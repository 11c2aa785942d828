/*
 * Mutable public fields with setters. name has only a getter and is set by writing the field.
 * Values stay 0 or null until they are set.
 */
package unnamed;

/** The ad that was shown, as handed to ad listeners: its name, its price and tag (and the raw ones before any change). */
public class AdInfo {

    public String name;

    public double price;

    public double rawPrice;

    public String tag;

    public String rawTag;

    public String getName() {
        return name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRawPrice(double rawPrice) {
        this.rawPrice = rawPrice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRawTag(String rawTag) {
        this.rawTag = rawTag;
    }
}
