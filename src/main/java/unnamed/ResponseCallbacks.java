package unnamed;

public interface ResponseCallbacks<T> {
}
