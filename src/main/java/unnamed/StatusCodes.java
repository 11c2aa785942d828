/*
 * Interface constants for integer status codes and a token key.
 */
package unnamed;

public interface StatusCodes {
    int STATUS_OK = 0x442;
    int STATUS_FAILED = 0x442;
    int STATUS_TIMEOUT = 0x438;

    String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
