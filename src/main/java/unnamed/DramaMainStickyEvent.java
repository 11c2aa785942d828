package unnamed;

public class DramaMainStickyEvent {
}
