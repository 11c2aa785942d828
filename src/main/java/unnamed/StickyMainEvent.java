package unnamed;

public class StickyMainEvent {
}
