/*
 * Forwards each call to DebugFlags; nothing is cached here.
 */
package unnamed;

/** Whether the environment's debug behaviour is on: DebugFlags. */
public class EnvFlags {

    public static boolean isEnabled() {
        return DebugFlags.isEnabled();
    }
}
