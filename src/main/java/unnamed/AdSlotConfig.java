/*
 * Holds one ad slot's id, fixed at construction, with a mutable weight and controller; the four
 * slot key constants are decoded once when the class loads.
 */
package unnamed;

public class AdSlotConfig {

    public static final String SLOT_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SLOT_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SLOT_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SLOT_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String slotId;
    public double weight;
    public AbstractAdController strategy;

    public AdSlotConfig(String slotId) {
        this.slotId = slotId;
    }
}
