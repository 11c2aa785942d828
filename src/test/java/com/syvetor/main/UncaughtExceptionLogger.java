/*
 * Acts as a JUnit run listener that, when the run starts, installs a JVM-wide default handler for
 * uncaught exceptions. The handler prints the thread name and stack trace in the shape the JVM
 * uses itself. Because it is installed at run start, it is in place before any test starts the
 * app.
 */
package com.syvetor.main;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The test JVM's part of the host: Android gives every process a default handler for uncaught exceptions, a JVM has
 * none. The crash SDKs the app starts hand an uncaught exception on to the default handler, or end the process
 * (System.exit) when there is none; this one prints it, as the JVM does without a handler.
 */
public class UncaughtExceptionLogger extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // This replaces any default handler set earlier, and it stays for the rest of the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
