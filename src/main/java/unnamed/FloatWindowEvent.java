/*
 * An immutable message: whether to show, plus action, continueSec and pageActCode, all set once in
 * the constructor.
 */
package unnamed;

public class FloatWindowEvent {
    public final boolean show;
    public final String action;
    public final long continueSec;
    public final String pageActCode;

    public FloatWindowEvent(boolean show, String action, long continueSec, String pageActCode) {
        this.show = show;
        this.action = action;
        this.continueSec = continueSec;
        this.pageActCode = pageActCode;
    }
}
