/*
 * Declares fifty-eight string constants, each computed by StringDecoder.decode at interface
 * initialization rather than written as a literal. Because the initializers are method calls,
 * these are not compile-time constants. They cannot serve as switch case labels or annotation
 * values, and referencing classes read the runtime value instead of inlining it. The first read of
 * any one field initializes the whole interface and runs every decode call, so a failure in any
 * one of them makes the interface unusable.
 */
package unnamed;

public interface PayloadKeys {
    /**
     * Initializers run in textual order, top to bottom, so this constant is decoded first and the
     * last one at the bottom is decoded last.
     */
    String stringConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nothing enforces that values are distinct or non-null. Compare them with equals rather than
     * ==, since runtime-built strings are not guaranteed to be interned.
     */
    String stringConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A new constant whose initializer uses another constant must come after it: a simple-name
     * forward reference does not compile, and a qualified one would still read null.
     */
    String stringConstant56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant58 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
