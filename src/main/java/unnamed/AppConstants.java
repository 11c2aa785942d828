package unnamed;

public final class AppConstants {

    public static final int VERSION_CODE = 5010208;

    public static final boolean DEBUG_ENABLED = false;

    public static final String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
