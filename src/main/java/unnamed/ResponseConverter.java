package unnamed;

public class ResponseConverter<T, U> {
}
