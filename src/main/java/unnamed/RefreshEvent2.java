package unnamed;

/** Pause (0) or resume (1) the playing video. */
public class RefreshEvent2 {
    public final int state;

    public RefreshEvent2(int state) {
        this.state = state;
    }
}
