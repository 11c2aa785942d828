/*
 * state is fixed at construction; the constructor accepts any int, not just 0 or 1.
 */
package unnamed;

/** Pause (0) or resume (1) the playing video. */
public class VideoStatusEvent {
    public final int state;

    public VideoStatusEvent(int state) {
        this.state = state;
    }
}
