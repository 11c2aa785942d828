/*
 * The success flag, not the data, tells the outcome: success(null) is still a success, and failure
 * always carries null.
 */
package unnamed;

/** The result of a call: a value when it succeeded, none when it failed. */
public final class ResultWrapper<T> {

    private final boolean success;
    private final T data;

    private ResultWrapper(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ResultWrapper<T> success(T data) {
        return new ResultWrapper<>(true, data);
    }

    public static <T> ResultWrapper<T> failure() {
        return new ResultWrapper<>(false, null);
    }
}
