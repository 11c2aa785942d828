package unnamed;

/** Another name of {@link StringDecoder}. */
public class KeyBox extends StringDecoder {
}
