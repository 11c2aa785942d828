package unnamed;

public class TabMaskEvent {
    public final boolean show;

    public TabMaskEvent(boolean show) {
        this.show = show;
    }
}
