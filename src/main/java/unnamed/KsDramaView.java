package unnamed;

/** The Kuaishou play screen's view. */
public interface KsDramaView {
}
