/*
 * Holds the string constants for request paths, keys and headers, plus integer request flags,
 * grouped as nested interfaces whose fields are implicitly public, static and final. Each string
 * field gets its value once, when its interface is initialized, from a StringDecoder.decode call
 * on two byte arrays, not from a literal. Callers read these fields directly. AutoStrategyApi uses
 * the flag typeD.
 */
package unnamed;

public interface ApiConstants {

    interface ApiPaths {
        /**
         * Read through ApiConstants.ApiPaths. The value is fixed after first access because the
         * field is final.
         */
        String pathOne = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String pathTwo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String pathThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The four flags have distinct values, but the order of their values does not follow their
     * names. AutoStrategyApi passes typeD to each request builder's setMethod, so what a number
     * selects depends on how those builders read it.
     */
    interface RequestFlags {
        int typeA = 2;
        int typeB = 4;
        int typeC = 3;
        int typeD = 1;
    }

    /**
     * Every key is a separate decode call, so reading any field here first initializes all keys in
     * this interface.
     */
    interface ApiKeys {
        String keyOne = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keySix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keySeven = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyEight = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyNine = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyTen = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyEleven = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyTwelve = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyThirteen = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyFourteen = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyFifteen = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Header strings follow the same pattern as the keys.
     */
    interface ApiHeaders {
        String headerOne = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String headerTwo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String headerThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
