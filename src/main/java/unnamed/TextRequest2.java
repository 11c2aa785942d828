package unnamed;

public class TextRequest2<T> {
}
