package unnamed;

/** The listener content options carry: told when loading their content config failed. */
public interface ContentConfig2 extends LoadListener {
}
