package unnamed;

/**
 * Shared tag strings and five negative error codes that differ only in the last digit, from
 * -11110001 to -11110005.
 */
public interface Constants7 {

    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface LogTag {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorCode {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }
}
