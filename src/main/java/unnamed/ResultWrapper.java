package unnamed;

public class ResultWrapper<T> {
}
