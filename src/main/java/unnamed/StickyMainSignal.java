package unnamed;

public class StickyMainSignal {
}
