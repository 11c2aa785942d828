package unnamed;

/** The purchase page (layout A). */
public interface InnerBuyView extends InnerBuyCallback {
}
