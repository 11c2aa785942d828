package unnamed;

/** The single background executor (BackgroundExecutor) under the name some caches use. */
public class BackgroundExecutor2 extends BackgroundExecutor {
}
