/*
 * Adds the ring's own fields to everything ProgressRedpackBean holds.
 */
package unnamed;

import java.util.List;

/**
 * A progress red envelope as the play screen's ring shows it: the envelope (number, reward steps, total) with its
 * id, its state (0 = still filling) and how far the ring has filled.
 */
public class RedEnvelope extends ProgressRedpackBean {
    public int id;
    public int status;
    /**
     * Has no initializer, unlike the parent's data field, so it is null until a parser fills it.
     */
    public Progress progress;

    public static class Progress {
        /** Steps of the ring in all, steps filled so far, the step the sweep starts from. */
        public int total;
        public int current;
        public int startIndex;
        /** Amount added at each step. */
        public List<Double> amounts;
    }
}
