/*
 * Process-wide singleton holding the Application handed in by AppBootstrap.init, together with a
 * single Config for it. Config is an inner, non-static class, so its getName reads the holder's
 * current context, which stays null until init runs. Every other Config getter returns either a
 * fixed zero or a StringDecoder result decoded on each call. None of them depends on the context
 * or on the order of calls.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the app context, and the run-time configuration whose values the code keeps hidden (they are read
 * through the app's hidden-string reader, as everywhere else).
 */
public final class AppContextHolder2 {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same holder.
     */
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    /**
     * Null until init(Application); each later init call overwrites it.
     */
    private Application context;
    /**
     * One final Config per holder; being an inner instance, it sees every later change to context.
     */
    private final Config config = new Config();

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so code outside this package can't replace the context;
     * AppBootstrap.init(Application) calls it.
     */
    void init(Application app) {
        this.context = app;
    }

    /**
     * Null before init has run.
     */
    public Application getContext() {
        return context;
    }

    /**
     * Returns the same Config object on every call.
     */
    public Config getConfig() {
        return config;
    }

    /** The run-time configuration. */
    public final class Config {

        /** The app's package name. */
        public String getName() {
            // Precondition: init must have run, or context is null and this call throws
            // NullPointerException.
            return context.getPackageName();
        }

        /**
         * Fixed 0 on every call, independent of the context.
         */
        public int getConst10() {
            return 0;
        }

        /**
         * Decoded afresh on every call; the result isn't stored here, so each call costs one
         * StringDecoder.decode.
         */
        public String getConst11() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst12() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst13() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst14() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst15() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst16() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst17() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Like the getters before it, needs no context and may be called before init.
         */
        public String getConst18() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst19() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst20() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst21() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst22() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst23() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst24() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst25() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst26() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst27() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst28() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Each call returns a newly decoded string, so compare the results with equals, not ==.
         */
        public String getConst29() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst30() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst31() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst32() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst33() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst34() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst35() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst36() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Fixed 0L, the only long among the config values.
         */
        public long getConst37() {
            return 0L;
        }

        public String getConst38() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst39() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst40() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst41() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst42() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst43() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst44() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Fixed 0, like getConst10 and getConst69; none of the int getters reads the context or
         * any stored value.
         */
        public int getConst45() {
            return 0;
        }

        /**
         * Decoded on each call, like the other string getters, with no dependence on init.
         */
        public String getConst46() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst47() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst48() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst49() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst50() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst51() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst52() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst53() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst54() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst55() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst56() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst57() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst58() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst59() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst60() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst61() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst62() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst63() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst64() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst65() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst66() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst67() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConst68() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Fixed 0 on every call.
         */
        public int getConst69() {
            return 0;
        }

        /**
         * The last numbered string getter, decoded on every call like the rest.
         */
        public String getConst70() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Decoded on every call like the numbered string getters, and usable before init.
         */
        public String getNestedText() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Fixed 0, paired with getNestedText; neither touches the context.
         */
        public int getNestedCode() {
            return 0;
        }
    }
}
