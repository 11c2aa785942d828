/*
 * Groups string constants that are not compile-time literals: each field is filled by a
 * StringDecoder.decode call on two byte arrays when its interface is initialized. Because
 * interface fields are implicitly public static final, each value is computed once per class
 * loader and then shared by every reader. The outer interface and the nested FallbackKeys and
 * PrimaryKeys interfaces initialize separately, each on the first read of one of its own fields.
 */
package unnamed;

public interface AdConfigKeys2 {
    /**
     * Since the initializer is a method call rather than a literal, the first read of this field
     * initializes AdConfigKeys2 and runs the decode for every field declared directly in it.
     */
    String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface FallbackKeys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading any one of these keys runs all twenty-seven decode calls in PrimaryKeys, in
     * declaration order.
     */
    interface PrimaryKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eighthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ninthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eleventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twelfthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventeenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eighteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nineteenthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentiethKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyFirstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentySecondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyThirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyFourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyFifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentySixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentySeventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
