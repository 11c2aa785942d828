package unnamed;

/** The single background executor (BackgroundExecutor) under the name the timeout config uses. */
public class TaskRunner3 extends BackgroundExecutor {
}
