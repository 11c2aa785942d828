/*
 * Holds one base URL string produced by StringDecoder.decode.
 */
package unnamed;

public interface ConfigStrings {

    interface UrlStrings {
        String baseUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
