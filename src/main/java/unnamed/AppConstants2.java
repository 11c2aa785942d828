package unnamed;

public final class AppConstants2 {

    public static final boolean debugEnabled = false;

    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int requestCode = 3001;

    public static final String PRD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The build flavour (the same as AppConstants5.BUILD_FLAVOR). */
    public static final String flavor = AppConstants5.BUILD_FLAVOR;

    /** The channel id used when the APK names none (0: no channel), as the runtime constants' ints (AppContextHolder2.Config). */
    public static final int defaultChannelId = 0;
}
