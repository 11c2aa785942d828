/*
 * Options for content, built through a Builder that is created from a string key. The builder
 * records a title and a load listener. build then copies the key, title, listener and enabled flag
 * into a new instance through the public static setter helpers, because the constructor is private
 * and takes no arguments. Enabled starts true and is switched off as soon as a title is set on the
 * builder.
 */
package unnamed;

public final class ContentOptions {

    /**
     * The key is stored as given. Null is not rejected here.
     */
    public static Builder newBuilder(String key) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new Builder(key);
    }


    private String key;
    private ContentCallback3 callback;
    /**
     * Comes from the builder in build: true unless setTitle was called on that builder.
     */
    private boolean enabled;
    private String title;
    private ContentOptionsListener loadListener;

    /**
     * Private, so within this class instances are created only in Builder.build, which fills their
     * fields through the static setters below.
     */
    private ContentOptions() {
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public ContentCallback3 getCallback() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public ContentOptionsListener getLoadListener() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }

    public static class Builder {
        private String title;
        private ContentOptionsListener loadListener;
        /**
         * Defaults to true. setTitle clears it and no builder method sets it back, so any builder
         * that received a title builds a disabled object. Example: newBuilder("k").build() gives
         * isEnabled() true, while newBuilder("k").setTitle("t").build() gives false.
         */
        private boolean enabled = true;
        private final String key;

        private Builder(String key) {
            this.key = key;
        }

        public Builder setLoadListener(ContentOptionsListener loadListener) {
           long startTime = System.currentTimeMillis();
            this.loadListener = loadListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054474L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            // Even setTitle(null) disables the options, because only the call matters, not the
            // value.
            this.enabled = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054474L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several separate objects. Changes made to the builder afterwards do not reach
         * objects already built.
         */
        public ContentOptions build() {
            long startTime = System.currentTimeMillis();
            ContentOptions options = new ContentOptions();
            ContentOptions.setLoadListener(options, loadListener);
            ContentOptions.setKey(options, key);
            ContentOptions.setTitle(options, title);
            ContentOptions.setEnabled(options, enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054474L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }
    }

    /**
     * Writes the private field directly and returns the value passed in. It throws
     * NullPointerException if options is null. setKey, setTitle and setLoadListener follow the
     * same pattern.
     */
    public static boolean setEnabled(ContentOptions options, boolean enabled) {
        long startTime = System.currentTimeMillis();
        options.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Because it is public, it can also replace the key of an instance that has already been
     * built.
     */
    public static String setKey(ContentOptions options, String key) {
        long startTime = System.currentTimeMillis();
        options.key = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String setTitle(ContentOptions options, String title) {
        long startTime = System.currentTimeMillis();
        options.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static ContentOptionsListener setLoadListener(ContentOptions options, ContentOptionsListener loadListener) {
        long startTime = System.currentTimeMillis();
        options.loadListener = loadListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
}
