package unnamed;

/** The listener content options carry: told when loading their content config failed. */
public interface ContentOptionsListener extends LoadListener {
}
