/*
 * Groups decoded string keys and integer mode values in nested interfaces; the Modes ints are
 * compile-time constants inlined into callers, while each string group is decoded when its
 * interface is first initialized.
 */
package unnamed;

public interface Defines {
    interface DefaultKeys {
        String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Modes {
        int MODE_NONE = 0;
        int MODE_ONE= 1;
        int MODE_TWO = 2;
    }

    interface Strings {
        String ITEM_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ITEM_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
