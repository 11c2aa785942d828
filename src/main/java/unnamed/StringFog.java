package unnamed;

/** Another name of {@link StringDecoder}. */
public class StringFog extends StringDecoder {
}
