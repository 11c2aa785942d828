package unnamed;

public class StickyMainNotice {
}
