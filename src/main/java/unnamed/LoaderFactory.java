/*
 * Builds a new ForwardingHandler with a null argument on every call and returns it typed as an
 * AdFilter.
 */
package unnamed;

public class LoaderFactory {
    public AdFilter createLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        ForwardingHandler chainedFilter = new ForwardingHandler(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedFilter;
    }
}
