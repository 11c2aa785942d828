/*
 * Like EnvFlags, it forwards to DebugFlags and keeps no state of its own.
 */
package unnamed;

/** Whether debug-only features are on: DebugFlags. */
public class FeatureFlags {

    public static boolean isEnabled() {
        return DebugFlags.isEnabled();
    }
}
