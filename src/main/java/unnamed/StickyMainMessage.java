package unnamed;

public class StickyMainMessage {
}
