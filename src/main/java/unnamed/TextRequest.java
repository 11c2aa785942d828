package unnamed;

public class TextRequest {
}
