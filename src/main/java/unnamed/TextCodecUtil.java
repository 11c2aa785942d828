package unnamed;

/** Another name of the hidden-string reader (StringDecoder). */
public class TextCodecUtil extends StringDecoder {
}
