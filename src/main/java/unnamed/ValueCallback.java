package unnamed;

/** A {@link BooleanListener} to extend. */
public abstract class ValueCallback<T> implements BooleanListener<T> {
}
