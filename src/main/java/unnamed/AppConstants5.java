/*
 * Collects the app's shared values as static final fields, each filled in once when the class is
 * first initialized. Some come from StringDecoder.decode calls, the numbered CONST_10 to CONST_70
 * block and the Nested class read from the config object returned by
 * AppContextHolder2.getInstance().getConfig(), and the last few copy AppBootstrap.getHost() and
 * AppConstants.VERSION_CODE. Field initializers run top to bottom in declaration order the first
 * time any of these fields is read. The config holder must therefore be able to answer before code
 * first touches this class.
 */
package unnamed;

public class AppConstants5 {
    
    /**
     * Each decode call runs exactly once, during class initialization, and its result stays fixed
     * for as long as the class is loaded. Because the initializer is a method call, these are not
     * compile-time constants, so other classes read them at run time rather than having the values
     * copied into their own code.
     */
    public static final String CONST_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // 以下取值来自运行时配置
    public static final int CONST_10 = AppContextHolder2.getInstance().getConfig().getConst10();
    /**
     * Every field in this block makes its own getInstance().getConfig() call, in declaration
     * order, and keeps the value returned at that moment. A later change to the config object is
     * not reflected here. If any of these getters throws, initialization of the whole class fails
     * with ExceptionInInitializerError, and every later access to the class fails with
     * NoClassDefFoundError.
     */
    public static final String CONST_11 = AppContextHolder2.getInstance().getConfig().getConst11();
    public static final String CONST_12 = AppContextHolder2.getInstance().getConfig().getConst12();
    public static final String CONST_13 = AppContextHolder2.getInstance().getConfig().getConst13();
    public static final String CONST_14 = AppContextHolder2.getInstance().getConfig().getConst14();
    public static final String CONST_15 = AppContextHolder2.getInstance().getConfig().getConst15();
    public static final String CONST_16 = AppContextHolder2.getInstance().getConfig().getConst16();
    public static final String CONST_17 = AppContextHolder2.getInstance().getConfig().getConst17();
    public static final String CONST_18 = AppContextHolder2.getInstance().getConfig().getConst18();
    public static final String CONST_19 = AppContextHolder2.getInstance().getConfig().getConst19();
    public static final String CONST_20 = AppContextHolder2.getInstance().getConfig().getConst20();
    public static final String CONST_21 = AppContextHolder2.getInstance().getConfig().getConst21();
    public static final String CONST_22 = AppContextHolder2.getInstance().getConfig().getConst22();
    public static final String CONST_23 = AppContextHolder2.getInstance().getConfig().getConst23();
    public static final String CONST_24 = AppContextHolder2.getInstance().getConfig().getConst24();
    public static final String CONST_25 = AppContextHolder2.getInstance().getConfig().getConst25();
    public static final String CONST_26 = AppContextHolder2.getInstance().getConfig().getConst26();
    public static final String CONST_27 = AppContextHolder2.getInstance().getConfig().getConst27();
    public static final String CONST_28 = AppContextHolder2.getInstance().getConfig().getConst28();
    public static final String CONST_29 = AppContextHolder2.getInstance().getConfig().getConst29();
    public static final String CONST_30 = AppContextHolder2.getInstance().getConfig().getConst30();
    public static final String CONST_31 = AppContextHolder2.getInstance().getConfig().getConst31();
    public static final String CONST_32 = AppContextHolder2.getInstance().getConfig().getConst32();
    public static final String CONST_33 = AppContextHolder2.getInstance().getConfig().getConst33();
    public static final String CONST_34 = AppContextHolder2.getInstance().getConfig().getConst34();
    public static final String CONST_35 = AppContextHolder2.getInstance().getConfig().getConst35();
    public static final String CONST_36 = AppContextHolder2.getInstance().getConfig().getConst36();
    /**
     * CONST_37 is the only long in the block. CONST_10, CONST_45 and CONST_69 are the int fields.
     * Like the String fields, they hold whatever their getter returned at class initialization.
     */
    public static final long CONST_37 = AppContextHolder2.getInstance().getConfig().getConst37();
    public static final String CONST_38 = AppContextHolder2.getInstance().getConfig().getConst38();
    public static final String CONST_39 = AppContextHolder2.getInstance().getConfig().getConst39();
    public static final String CONST_40 = AppContextHolder2.getInstance().getConfig().getConst40();
    public static final String CONST_41 = AppContextHolder2.getInstance().getConfig().getConst41();
    public static final String CONST_42 = AppContextHolder2.getInstance().getConfig().getConst42();
    public static final String CONST_43 = AppContextHolder2.getInstance().getConfig().getConst43();
    public static final String CONST_44 = AppContextHolder2.getInstance().getConfig().getConst44();
    public static final int CONST_45 = AppContextHolder2.getInstance().getConfig().getConst45();
    public static final String CONST_46 = AppContextHolder2.getInstance().getConfig().getConst46();
    public static final String CONST_47 = AppContextHolder2.getInstance().getConfig().getConst47();
    public static final String CONST_48 = AppContextHolder2.getInstance().getConfig().getConst48();
    public static final String CONST_49 = AppContextHolder2.getInstance().getConfig().getConst49();
    public static final String CONST_50 = AppContextHolder2.getInstance().getConfig().getConst50();
    public static final String CONST_51 = AppContextHolder2.getInstance().getConfig().getConst51();
    public static final String CONST_52 = AppContextHolder2.getInstance().getConfig().getConst52();
    public static final String CONST_53 = AppContextHolder2.getInstance().getConfig().getConst53();
    public static final String CONST_54 = AppContextHolder2.getInstance().getConfig().getConst54();
    public static final String CONST_55 = AppContextHolder2.getInstance().getConfig().getConst55();
    public static final String CONST_56 = AppContextHolder2.getInstance().getConfig().getConst56();
    public static final String CONST_57 = AppContextHolder2.getInstance().getConfig().getConst57();
    public static final String CONST_58 = AppContextHolder2.getInstance().getConfig().getConst58();
    public static final String CONST_59 = AppContextHolder2.getInstance().getConfig().getConst59();
    public static final String CONST_60 = AppContextHolder2.getInstance().getConfig().getConst60();
    public static final String CONST_61 = AppContextHolder2.getInstance().getConfig().getConst61();
    public static final String CONST_62 = AppContextHolder2.getInstance().getConfig().getConst62();
    public static final String CONST_63 = AppContextHolder2.getInstance().getConfig().getConst63();
    public static final String CONST_64 = AppContextHolder2.getInstance().getConfig().getConst64();
    public static final String CONST_65 = AppContextHolder2.getInstance().getConfig().getConst65();
    public static final String CONST_66 = AppContextHolder2.getInstance().getConfig().getConst66();
    public static final String CONST_67 = AppContextHolder2.getInstance().getConfig().getConst67();
    public static final String CONST_68 = AppContextHolder2.getInstance().getConfig().getConst68();
    /**
     * CONST_69 is read in sequence with its neighbours, so any side effect of getConst69 happens
     * after getConst68 and before getConst70.
     */
    public static final int CONST_69 = AppContextHolder2.getInstance().getConfig().getConst69();
    public static final String CONST_70 = AppContextHolder2.getInstance().getConfig().getConst70();
    
    // The app's build values the code reads by name (hidden, like the constants above)
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * APP_ID through logSubDir each get one decode call, made in the order they are written, after
     * the whole config block has been read.
     */
    public static final String APP_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APPLICATION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUILD_FLAVOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String IDENTIFY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARTNER_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARTNER_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARTNER_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String baiduAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logSubDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The app's server: the one host setting (AppBootstrap#getHost()). */
    public static final String SERVER_HOST = AppBootstrap.getHost();
    /** The build's version code (AppConstants#VERSION_CODE). */
    public static final int VERSION_CODE = AppConstants.VERSION_CODE;
    /** The version sequence used when none is stored: the build's version code. */
    public static final int DEFAULT_VERSION_CODE = AppConstants.VERSION_CODE;
    /** The stored version setting's value when it holds 0: the build's version code. */
    public static final int defaultValue = AppConstants.VERSION_CODE;

    // 嵌套的内部类
    public static class Nested {
        /**
         * Nested is initialized on its own, only when TEXT or CODE is first read. Initializing the
         * outer class does not call getNestedText or getNestedCode. Reading Nested's fields does
         * not initialize the outer class either.
         */
        public static final String TEXT = AppContextHolder2.getInstance().getConfig().getNestedText();
        /**
         * CODE is read right after TEXT, from a fresh getConfig() call. If the config changed
         * between the outer class's initialization and Nested's, these two values can reflect the
         * later state.
         */
        public static final int CODE = AppContextHolder2.getInstance().getConfig().getNestedCode();
    }
}
