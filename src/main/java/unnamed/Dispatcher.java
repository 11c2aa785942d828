package unnamed;

/** The dispatcher a request configuration carries. */
public class Dispatcher {
}
