/*
 * Carries one set of content-loading settings (base URL, label, description, retry count, timeout,
 * text size, verbose and cache flags, a load listener and a callback) that callers put together
 * through the nested Builder. Control runs through newBuilder or toBuilder, then chained Builder
 * setters, then build, which creates a new ContentSettings and copies every builder field into it
 * through its private setters. After build, only the callback can be replaced, through the public
 * setCallback; the other fields are written only during build. Every getter and setter wraps its
 * single read or write in a System.currentTimeMillis timing check that prints only when the
 * measured span passes a fixed threshold and never alters what is stored or returned.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * 内容参数配置，通过 {@link Builder} 构建。
 */
public final class ContentSettings {
        
        /**
         * The only final field, fixed by the constructor; newBuilder passes its argument through
         * unchecked, so null is kept as given.
         */
        private final String baseUrl;
        
        /**
         * The settings fields below have no initial values here; build always writes each of them,
         * so the values a caller sees are the Builder's, including its defaults.
         */
        private String label;
        
        private String description;
        
        /**
         * No range check anywhere in this class, so zero or negative counts are stored as given.
         */
        private int retryCount;
        
        /**
         * Given in milliseconds by its name; the Builder default of 10000 stands for ten seconds.
         */
        private int timeoutMillis;
        
        private InfoTextSize textSize;
        
        private boolean verbose;
        private boolean useCache;
        
        /**
         * Both listener references are stored as passed, not copied, so a built instance and its
         * Builder refer to the same listener objects.
         */
        private LoadListener loadListener;
        
        private AdListener6 callback;
        
        /**
         * Private, so instances come only from Builder.build; the other fields keep Java defaults
         * until build calls the setters.
         */
        private ContentSettings(String baseUrl) {
                this.baseUrl = baseUrl;
        }
        
        /**
         * Private setters like this one exist so that build can fill a new instance while outside
         * code cannot change these fields afterwards.
         */
        private void setDescription(String s) {
                long start = System.currentTimeMillis();
                description = s;
                long elapsed = System.currentTimeMillis() - start;
                // The print runs only when the measured span is above this threshold; the
                // assignment above has already happened either way.
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setTextSize(InfoTextSize s) {
                long start = System.currentTimeMillis();
                textSize = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setLoadListener(LoadListener s) {
                long start = System.currentTimeMillis();
                loadListener = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setUseCache(boolean s) {
                long start = System.currentTimeMillis();
                useCache = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Unlike the other setters this one is public, so a caller can swap the callback on an
         * already built instance; later calls overwrite earlier ones.
         */
        public void setCallback(AdListener6 s) {
                long start = System.currentTimeMillis();
                callback = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Called only from build, once per built instance, with the Builder's current retry count.
         */
        private void setRetryCount(int s) {
                long start = System.currentTimeMillis();
                retryCount = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setTimeoutMillis(int s) {
                long start = System.currentTimeMillis();
                timeoutMillis = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setLabel(String s) {
                long start = System.currentTimeMillis();
                label = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        private void setVerbose(boolean s) {
                long start = System.currentTimeMillis();
                verbose = s;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Getters copy the field into a local before the timing check, so the value returned is
         * the one read at the start of the call.
         */
        public String getDescription() {
                long start = System.currentTimeMillis();
                String description1 = description;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return description1;
        }
        
        public InfoTextSize getTextSize() {
                long start = System.currentTimeMillis();
                InfoTextSize textSize1 = textSize;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return textSize1;
        }
        
        /**
         * Returns the value set through the Builder, 10000 when setTimeoutMillis was never called.
         */
        public int getTimeoutMillis() {
                long start = System.currentTimeMillis();
                int i = timeoutMillis;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
        }
        
        /**
         * Returns 10 unless the Builder was given another value, since the Builder starts from
         * that default.
         */
        public int getRetryCount() {
                long start = System.currentTimeMillis();
                int retryCount1 = retryCount;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retryCount1;
        }
        
        public boolean isVerbose() {
                long start = System.currentTimeMillis();
                boolean verbose1 = verbose;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return verbose1;
        }
        
        public boolean isUseCache() {
                long start = System.currentTimeMillis();
                boolean b = useCache;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
        }
        
        /**
         * May return null when the Builder never received a load listener.
         */
        public LoadListener getLoadListener() {
                long start = System.currentTimeMillis();
                LoadListener listener = loadListener;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
        }
        
        /**
         * Reflects the latest setCallback on this instance, which can differ from the value the
         * Builder held at build time.
         */
        public AdListener6 getCallback() {
                long start = System.currentTimeMillis();
                AdListener6 callback1 = callback;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return callback1;
        }
        
        public String getLabel() {
                long start = System.currentTimeMillis();
                String label1 = label;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label1;
        }
        
        /**
         * Read by the copying Builder constructor so that toBuilder keeps the same base URL.
         */
        public String getBaseUrl() {
                long start = System.currentTimeMillis();
                String baseUrl1 = baseUrl;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baseUrl1;
        }
        
        /**
         * Starts a Builder holding every current value of this instance; e.g. changing only the
         * retry count on it and calling build yields a new instance that differs only in that
         * field, while this one stays as it was.
         */
        public Builder toBuilder() {
                long start = System.currentTimeMillis();
                Builder builder = new Builder(this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
        }
        
        /**
         * The usual entry point; the returned Builder starts from the defaults set in the private
         * constructor, with the given base URL.
         */
        public static Builder newBuilder(String baseUrl) {
                long start = System.currentTimeMillis();
                Builder builder = new Builder(baseUrl);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054460L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
        }
        
        /**
         * Collects values through chained setters that each return this, then hands them to a new
         * ContentSettings in build; it can be reused, because each build creates a separate
         * instance.
         */
        public static class Builder {
                
                /**
                 * Final here too, so the base URL is chosen once, when the Builder is made, and no
                 * setter can change it.
                 */
                private final String baseUrl;
                
                private String label;
                
                private String description;
                
                /**
                 * Starts at 10 in both constructors.
                 */
                private int retryCount;
                
                private InfoTextSize textSize;
                
                private int timeoutMillis;
                
                private boolean verbose;
                
                /**
                 * Stays false unless setUseCache is called, as neither constructor sets it
                 * explicitly except when copying.
                 */
                private boolean useCache;
                
                private LoadListener loadListener;
                
                private AdListener6 callback;
                
                
                /**
                 * First applies the same defaults as the private constructor, then overwrites
                 * every one of them from the given instance, so the result depends only on that
                 * instance; passing null throws NullPointerException on the first getter call.
                 */
                public Builder(ContentSettings one) {
                        this.retryCount = 10;
                        this.timeoutMillis = 10000;
                        this.verbose = false;
                        // The default description comes from StringDecoder.decode and is replaced
                        // below by the copied description.
                        this.description = StringDecoder.decode(new byte[]{}, new byte[]{});
                        this.textSize = InfoTextSize.NORMAL;
                        
                        // restore
                        this.baseUrl = one.getBaseUrl();
                        // The listeners are copied by reference, so the new Builder and the source
                        // instance share them.
                        this.loadListener = one.getLoadListener();
                        this.callback = one.getCallback();
                        this.useCache = one.isUseCache();
                        this.description = one.getDescription();
                        this.retryCount = one.getRetryCount();
                        this.timeoutMillis = one.getTimeoutMillis();
                        this.textSize = one.getTextSize();
                        this.verbose = one.isVerbose();
                        this.label = one.getLabel();
                }
                
                /**
                 * Private, so reached only through newBuilder; label, listeners and callback start
                 * as null and useCache as false.
                 */
                private Builder(String baseUrl) {
                        this.retryCount = 10;
                        this.timeoutMillis = 10000;
                        this.verbose = false;
                        // Kept unless setDescription is called before build.
                        this.description = StringDecoder.decode(new byte[]{}, new byte[]{});
                        this.textSize = InfoTextSize.NORMAL;
                        this.baseUrl = baseUrl;
                }
                
                /**
                 * Setters here store the argument without checks and return this so calls can be
                 * chained, e.g. newBuilder(url).setLabel(a).setRetryCount(3).build().
                 */
                public Builder setLabel(String s) {
                        long start = System.currentTimeMillis();
                        label = s;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Accepts a value but stores nothing, so calling it has no effect on the built
                 * settings; it stays only so that existing calls still compile and chain.
                 */
                @Deprecated
                public Builder setLegacyLimit(int legacyLimit) {
                        long start = System.currentTimeMillis();
                        // do nothing
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Later calls overwrite earlier ones; only the value held when build runs is
                 * copied.
                 */
                public Builder setUseCache(boolean s) {
                        long start = System.currentTimeMillis();
                        useCache = s;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Any int is accepted, including zero or negative values, and passed to the
                 * settings unchanged.
                 */
                public Builder setRetryCount(int retryCount) {
                        long start = System.currentTimeMillis();
                        this.retryCount = retryCount;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Null is accepted and clears a listener set earlier.
                 */
                public Builder setLoadListener(LoadListener loadListener) {
                        long start = System.currentTimeMillis();
                        this.loadListener = loadListener;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                public Builder setVerbose(boolean verbose) {
                        long start = System.currentTimeMillis();
                        this.verbose = verbose;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Replaces the default set by the constructor; null is stored as given.
                 */
                public Builder setDescription(String message) {
                        long start = System.currentTimeMillis();
                        this.description = message;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Overrides the 10000 default; the units follow the field name, milliseconds.
                 */
                public Builder setTimeoutMillis(int timeoutMillis) {
                        long start = System.currentTimeMillis();
                        this.timeoutMillis = timeoutMillis;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Sets the callback copied at build time; afterwards the built instance can still
                 * replace it through its own setCallback.
                 */
                public Builder setCallback(AdListener6 listener) {
                        long start = System.currentTimeMillis();
                        this.callback = listener;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Overrides NORMAL, the default from both constructors; null is stored as given.
                 */
                public Builder setTextSize(InfoTextSize textSize) {
                        long start = System.currentTimeMillis();
                        this.textSize = textSize;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return this;
                }
                
                /**
                 * Each call makes a separate ContentSettings from the current builder values, so
                 * later builder changes do not reach instances already built.
                 */
                public ContentSettings build() {
                        long start = System.currentTimeMillis();
                        // The base URL goes in through the constructor because it is final in
                        // ContentSettings; all other fields follow through setters.
                        ContentSettings settings = new ContentSettings(baseUrl);
                        // Setter order does not matter, since each private setter writes one
                        // separate field and reads nothing else.
                        settings.setLoadListener(loadListener);
                        settings.setUseCache(useCache);
                        settings.setDescription(description);
                        settings.setRetryCount(retryCount);
                        settings.setTimeoutMillis(timeoutMillis);
                        settings.setTextSize(textSize);
                        settings.setVerbose(verbose);
                        
                        // Goes through the public setCallback, the same method callers can use
                        // after build to replace it.
                        settings.setCallback(callback);
                        settings.setLabel(label);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241054460L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Every field of the new instance now matches this builder except the
                        // legacy limit, which is never stored.
                        return settings;
                }
        }
        
}
