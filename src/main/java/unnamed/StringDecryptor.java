package unnamed;

/** Another name of {@link StringDecoder}. */
public class StringDecryptor extends StringDecoder {
}
