/*
 * Holds seven string constants, each built by StringDecoder.decode when the interface is
 * initialised; as interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface ParamNames {
    String TOKEN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SIGN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String TIMESTAMP_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String ALGORITHM_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CHARSET_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    String PAYLOAD_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String DEVICE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
}
