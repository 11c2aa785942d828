package unnamed;

/** The listener a request configuration carries: told when loading its content config failed. */
public interface Dispatcher extends LoadListener {
}
