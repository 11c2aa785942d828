package unnamed;

/** Another name of {@link StringDecoder}. */
public class DecodeUtil extends StringDecoder {
}
