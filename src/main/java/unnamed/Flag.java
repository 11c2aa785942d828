/*
 * Immutable holder for one boolean set at construction, which getEnabled returns after timing
 * itself and printing only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

public class Flag {
    private final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long methodStartMillis = System.currentTimeMillis();
        boolean returnVar = this.enabled;
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049175L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

}
