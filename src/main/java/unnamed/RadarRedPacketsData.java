/*
 * Holds a drama's radar packet state.
 */
package unnamed;

/** The radar red packets of a drama: answer code, the config index and the packets counted so far. */
public class RadarRedPacketsData {
    public int code;
    public String dramaId;
    public int config;
    public Detail detail;

    /**
     * The packets total and the number counted so far (current).
     */
    public static class Detail {
        public int total;
        public int current;
        /** Seconds of one radar sweep. */
        public int interval;
    }
}
