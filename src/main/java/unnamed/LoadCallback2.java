package unnamed;

/** The callback a route holder keeps until it is taken. */
public interface LoadCallback2 {
}
