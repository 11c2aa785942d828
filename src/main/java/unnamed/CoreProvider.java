package unnamed;

/**
 * Base provider for core.
 */
public abstract class CoreProvider implements CoreService {

    /**
     * Get app layer provider
     *
     * @return app provider
     */
    public AppProvider getCore() {
        final long start = System.currentTimeMillis();
        try {
            return ServiceLocator.get(AppProvider.class);
        } finally {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049164L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
