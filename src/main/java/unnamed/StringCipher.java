package unnamed;

/** Another name of {@link StringDecoder}. */
public class StringCipher extends StringDecoder {
}
