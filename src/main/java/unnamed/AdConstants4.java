/*
 * Groups the program's shared keys and codes into four nested interfaces, so callers refer to
 * error, event and payload keys and state codes by name. Each string key is computed when its
 * nested interface is first initialized, by passing two byte arrays to StringDecoder.decode, and
 * the field keeps that result from then on. The state codes, by contrast, are plain integer
 * literals from one to four.
 */
package unnamed;

/**
 * 常量定义
 */
public interface AdConstants4 {


    /**
     * Three error keys. Their initializers are method calls, not constant expressions, so these
     * fields are not compile-time constants: they cannot be used as switch case labels, and
     * reading one triggers initialization of this nested interface.
     */
    public interface ErrorKeys {
        String ERROR_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERROR_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERROR_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Ten event keys, each decoded the same way as the error keys and with the same limits:
     * compare them with equals, and don't use them as case labels.
     */
    public interface EventKeys {
        String EVENT_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five payload keys whose suffixes run from 01 to 25 with none skipped, but they are
     * declared out of numeric order. Fields initialize in declaration order, so the decode calls
     * run in the order listed here, not by suffix.
     */
    public interface PayloadKeys {
        String PAYLOAD_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String  PAYLOAD_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Unlike the string keys, these int literals are compile-time constants, so the compiler
     * copies their values into any class that uses them. Changing one means recompiling those
     * callers as well.
     */
    public interface StateCodes {
        int STATE_TWO = 2;
        int STATE_FOUR = 4;
        int STATE_THREE = 3;
        int STATE_ONE = 1;
    }
}
