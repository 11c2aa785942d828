package unnamed;

/** The purchase page (layout B). */
public interface DramaInnerBuyView extends InnerBuyCallback {
}
