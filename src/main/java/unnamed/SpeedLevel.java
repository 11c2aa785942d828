/*
 * Holds a speed level that starts at 100 and may be lowered by the constructor to a value from 2
 * to 7 by matching one string against six candidates. isAtLeast compares a caller's value with
 * that level, while isDisabled and isSupported return fixed answers.
 */
package unnamed;

public class SpeedLevel {
    private final int maxLevel = 100;
    /**
     * Starts equal to maxLevel and is changed only by parseLevel.
     */
    private int level = 100;
    private final boolean flag = false;
    private final boolean available = true;

    /**
     * Checks the candidates in order and stops at the first match. If the string is null or
     * nothing matches, level stays at 100.
     */
    private synchronized void parseLevel() {
        String msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        if (msg != null) {
            if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (msg.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean isDisabled() {
        return false;
    }

    public final boolean isSupported() {
        return true;
    }

    /**
     * True when i is greater than or equal to the level. For example, with level 5, isAtLeast(6)
     * is true and isAtLeast(4) is false; at the default of 100, only values of 100 or more pass.
     */
    public final boolean isAtLeast(int i) {
        return i >= this.level;
    }

    public SpeedLevel() {
        parseLevel();
    }
}
