package unnamed;

/** The drama player activity's view. */
public interface DramaPlayView extends PlayView {
}
