/*
 * Forwards both arguments unchanged to the inherited postOnMain.
 */
package unnamed;

/** Runs work on the main thread (ThreadUtils2); forcePost posts it even when already on the main thread. */
public class ThreadHelper extends ThreadUtils2 {

    public static void runOnMainThread(Runnable action, boolean forcePost) {
        postOnMain(action, forcePost);
    }
}
