/*
 * Holds a fixed set of request settings (a URL, six boolean flags, a retry count and four
 * collaborator references) that are filled in through a nested builder and read back through
 * getters. Callers start with builder(url), chain the builder's setters, then call build().
 * build() creates an empty instance through the marker constructor and copies every builder field
 * into it through the public static setters. Every method other than the constructors wraps its
 * single read or write in a millisecond timing check that prints only when the elapsed time
 * exceeds a fixed constant. No value is validated anywhere, so nulls, an empty URL and negative
 * retry counts pass straight through.
 */
package unnamed;

public final class RequestConfig2 {
    /**
     * Instance fields have no initializers, so a config made directly through the marker
     * constructor holds null references, false flags and zero retries until the static setters
     * fill them; build() sets all twelve.
     */
    private String url;
    private PageLifecycleListener lifecycleListener;
    private PlayerCallback callback;
    private boolean async;
    private int maxRetries;
    private Loader loader;
    private boolean cacheable;
    private Dispatcher dispatcher;
    private boolean forceRefresh;
    private boolean enabled;
    private boolean logging;
    private boolean compressed;

    /**
     * Ignores its marker argument and only delegates to the private no-argument constructor;
     * build() passes null for it, so the marker carries no data.
     */
    public RequestConfig2(ConstructorMarker marker) {
        this();
    }

    /**
     * Reads the field between two System.currentTimeMillis() calls and prints the elapsed
     * milliseconds joined with the result of StringDecoder.decode only when that difference
     * exceeds the long constant; in either case the field value is returned unchanged. The same
     * pattern wraps the other getters and setters below.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String value = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isAsync() {
        long start = System.currentTimeMillis();
        boolean value = async;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public PlayerCallback getCallback() {
        long start = System.currentTimeMillis();
        PlayerCallback value = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        boolean value = cacheable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Creates a builder for the given URL through the public marker constructor, passing null as
     * the marker; the URL is stored as is, with no null or format check, and no builder setter
     * changes it afterwards.
     */
    public static Builder builder(String url) {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(url, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    public boolean isLogging() {
        long start = System.currentTimeMillis();
        boolean value = logging;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public PageLifecycleListener getLifecycleListener() {
        long start = System.currentTimeMillis();
        PageLifecycleListener value = lifecycleListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns zero when the builder's setMaxRetries was never called, because the builder's int
     * field keeps its default; negative values set on the builder come back unchanged.
     */
    public int getMaxRetries() {
        long start = System.currentTimeMillis();
        int value = maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public Dispatcher getDispatcher() {
        long start = System.currentTimeMillis();
        Dispatcher value = dispatcher;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isForceRefresh() {
        long start = System.currentTimeMillis();
        boolean value = forceRefresh;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isCompressed() {
        long start = System.currentTimeMillis();
        boolean value = compressed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public Loader getLoader() {
        long start = System.currentTimeMillis();
        Loader value = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * The static setters take the target config explicitly and return the value they stored rather
     * than the config, so setForceRefresh(config, true) yields true. build() relies on them to
     * fill a fresh instance, and because they are public, any caller holding a config can also
     * change it after it was built.
     */
    public static boolean setForceRefresh(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.forceRefresh = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static boolean setLogging(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.logging = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static PageLifecycleListener setLifecycleListener(RequestConfig2 config, PageLifecycleListener value) {
        long start = System.currentTimeMillis();
        config.lifecycleListener = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static boolean setAsync(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.async = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static PlayerCallback setCallback(RequestConfig2 config, PlayerCallback value) {
        long start = System.currentTimeMillis();
        config.callback = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static Loader setLoader(RequestConfig2 config, Loader value) {
        long start = System.currentTimeMillis();
        config.loader = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Stores the count with no range check; for example setMaxRetries(config, -1) leaves
     * getMaxRetries() returning -1.
     */
    public static int setMaxRetries(RequestConfig2 config, int value) {
        long start = System.currentTimeMillis();
        config.maxRetries = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Replaces the URL on an existing config even though the builder keeps its URL field final; a
     * null value is stored and later returned by getUrl().
     */
    public static String setUrl(RequestConfig2 config, String value) {
        long start = System.currentTimeMillis();
        config.url = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static boolean setEnabled(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.enabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static Dispatcher setDispatcher(RequestConfig2 config, Dispatcher value) {
        long start = System.currentTimeMillis();
        config.dispatcher = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static boolean setCompressed(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.compressed = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static boolean setCacheable(RequestConfig2 config, boolean value) {
        long start = System.currentTimeMillis();
        config.cacheable = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054478l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Private, so code outside this class creates an instance through the marker constructor,
     * which build() uses; super() runs Object's constructor and sets nothing, leaving every field
     * at its default.
     */
    private RequestConfig2() {
        super();
    }

    /**
     * Collects settings before a config exists. Each setter overwrites one field and returns this,
     * so calls can be chained and a later call to the same setter wins, as in
     * setMaxRetries(2).setMaxRetries(5) leaving 5.
     */
    public static class Builder {
        /**
         * Final and set only by the constructor, so a different URL needs a new builder or the
         * static setUrl on the built config.
         */
        private final String url;
        private boolean cacheable;
        private PageLifecycleListener lifecycleListener;
        private boolean async;
        private boolean forceRefresh;
        private boolean enabled;
        private Loader loader;
        private int maxRetries;
        private boolean logging;
        private boolean compressed;
        private PlayerCallback callback;
        private Dispatcher dispatcher;

        /**
         * Sets defaults that differ from Java's: cacheable, enabled, logging, compressed and async
         * start true, and forceRefresh is written false explicitly. maxRetries stays 0, and the
         * listener, callback, loader and dispatcher stay null until their setters run.
         */
        private Builder(String url) {
            super();
            this.cacheable = true;
            this.enabled = true;
            this.logging = true;
            this.forceRefresh = false;
            this.compressed = true;
            this.async = true;
            this.url = url;
        }

        /**
         * Public entry used by RequestConfig2.builder with a null marker; the marker is ignored
         * and only the URL is passed on.
         */
        public Builder(String url, ConstructorMarker marker) {
            this(url);
        }

        /**
         * Each call makes a new RequestConfig2 and copies the current builder values into it, so
         * calling build() twice gives two separate configs and builder changes made afterwards
         * reach neither of them; reference fields such as the loader point to the same objects in
         * both.
         */
        public RequestConfig2 build() {
            long start = System.currentTimeMillis();
            RequestConfig2 config = new RequestConfig2(null);
            // The twelve setter calls each write a different field, so their order does not change
            // the result; a field added to both classes must also be copied here, or the built
            // config will keep that field's default.
            RequestConfig2.setDispatcher(config, this.dispatcher);
            RequestConfig2.setLoader(config, this.loader);
            RequestConfig2.setCacheable(config, this.cacheable);
            RequestConfig2.setCompressed(config, this.compressed);
            RequestConfig2.setAsync(config, this.async);
            RequestConfig2.setEnabled(config, this.enabled);
            RequestConfig2.setLogging(config, this.logging);
            RequestConfig2.setMaxRetries(config, this.maxRetries);
            RequestConfig2.setForceRefresh(config, this.forceRefresh);
            // url has no this prefix but refers to the builder's final field, since build()
            // declares no local or parameter of that name.
            RequestConfig2.setUrl(config, url);
            RequestConfig2.setLifecycleListener(config, this.lifecycleListener);
            RequestConfig2.setCallback(config, this.callback);
            // Elapsed time covers the creation plus all twelve copies; the print runs only when it
            // exceeds the constant.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }

        /**
         * Overrides the false default; passing true here is copied to the config's forceRefresh by
         * build().
         */
        public Builder setForceRefresh(boolean value) {
            long start = System.currentTimeMillis();
            this.forceRefresh = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * No bounds are checked; a value of 3 makes getMaxRetries() return 3 on the next built
         * config, and skipping this call leaves 0.
         */
        public Builder setMaxRetries(int value) {
            long start = System.currentTimeMillis();
            this.maxRetries = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * async defaults to true, so this call only changes the result when passed false.
         */
        public Builder setAsync(boolean value) {
            long start = System.currentTimeMillis();
            this.async = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * enabled starts true; passing false here, or calling the static setEnabled on a built
         * config, is the way to make isEnabled() return false.
         */
        public Builder setEnabled(boolean value) {
            long start = System.currentTimeMillis();
            this.enabled = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * compressed starts true, so only a false argument changes what isCompressed() later
         * returns.
         */
        public Builder setCompressed(boolean value) {
            long start = System.currentTimeMillis();
            this.compressed = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * cacheable starts true, so only a false argument changes what isCacheable() later
         * returns.
         */
        public Builder setCacheable(boolean value) {
            long start = System.currentTimeMillis();
            this.cacheable = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the listener reference itself; build() hands that same object to the config, and
         * passing null replaces a listener set earlier.
         */
        public Builder setLifecycleListener(PageLifecycleListener value) {
            long start = System.currentTimeMillis();
            this.lifecycleListener = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the dispatcher reference that build() passes to the config; when never called,
         * the config's getDispatcher() returns null.
         */
        public Builder setDispatcher(Dispatcher value) {
            long start = System.currentTimeMillis();
            this.dispatcher = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * logging starts true, so only a false argument changes what isLogging() later returns.
         */
        public Builder setLogging(boolean value) {
            long start = System.currentTimeMillis();
            this.logging = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the callback reference that build() passes to the config unchanged; a null
         * argument leaves the built config with a null callback.
         */
        public Builder setCallback(PlayerCallback value) {
            long start = System.currentTimeMillis();
            this.callback = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the loader reference that build() passes to the config; the config and any other
         * config built from this builder share that same loader object.
         */
        public Builder setLoader(Loader value) {
            long start = System.currentTimeMillis();
            this.loader = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054478l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
    }
}
