/*
 * Builds the launcher activity, puts the drama main page in its container and drives Robolectric's
 * paused main looper in 100 ms steps, each after a short real sleep so background threads can post
 * their results back. The constructor tolerates exactly one exception raised through
 * RequestTabHandler and keeps it; any other exception, or a second one, is rethrown. Static
 * helpers serve the other tests: idleUntilStop turns a thrown task into a return value, stoppedIn
 * matches an exception's stack by class-name prefix, and loadEnded combines those with a request
 * count to decide whether an ad load finished. close destroys the activity and drains up to a
 * second of queued work.
 */
package com.syvetor.drama.main;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrifen.mlyx.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppInitializer;
import unnamed.StatDaoImpl;

/**
 * The launcher with the drama main page in its fra_container, put there as MainActivity's own navigateTo callback
 * does (the service builds the page's route from hidden strings, so the page is taken by its literal route).
 * The page asks for its tab list first; RequestTabHandler stops at its first tab colour, a hidden string that
 * Color.parseColor refuses: that stop is kept in {@link #tabStop}.
 */
public final class MainPageHost implements AutoCloseable {

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final DramaMainFragment page;
    final RuntimeException tabStop;

    MainPageHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = (DramaMainFragment) ARouter.getInstance().build("/Drama/DramaMainFragment").navigation();
        // commitAllowingStateLoss skips the check that throws when the activity has already saved
        // its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fra_container, page)
                .commitAllowingStateLoss();
        RuntimeException stop = null;
        // Twenty 100 ms rounds give the page two seconds of looper time; the loop goes on after a
        // caught exception, so the work queued behind it still runs in later rounds.
        for (int i = 0; i < 20; i++) {
            try {
                idle(100);
            } catch (RuntimeException e) {
                if (stop != null || !stoppedIn(e, RequestTabHandler.class)) {
                    throw e;
                }
                stop = e;
            }
        }
        tabStop = stop;
    }

    /** Runs the main looper for [millis] of clock time, letting the app's background work post back first. */
    static void idle(long millis) {
        try {
            // The 10 ms sleep lets background threads post their results before the looper runs,
            // and an interrupted sleep restores the thread's interrupt flag.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // idleFor advances the paused looper's clock by the span and runs every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Twenty rounds of 100 ms give about two seconds of looper time, each round preceded by its
     * short real sleep.
     */
    static void idleLong() {
        for (int i = 0; i < 20; i++) {
            idle(100);
        }
    }

    /** Runs the main looper about [rounds] tenths of a second; answers what stopped a task on the way (null: nothing). */
    static RuntimeException idleUntilStop(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try {
                idle(100);
            } catch (RuntimeException e) {
                // The rounds after a throw are not run, and the caller decides whether the stop
                // was expected.
                return e;
            }
        }
        return null;
    }

    /**
     * The web page the welfare and mine pages ask ARouter for by a hidden route, as ARouter hands it back (the url
     * under its callers' key, a hidden string), in a launcher's container where those pages put it.
     */
    public static CommonWebViewFragment webPage(String url) {
        CommonWebViewFragment web = new CommonWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("", url);
        web.setArguments(arguments);
        // A fresh launcher is built to hold the web page, and commitNow runs the transaction at
        // once, so the fragment has its view on return; that launcher is not closed.
        Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fra_container, web).commitNow();
        return web;
    }

    /**
     * Runs the start-up as a JVM's second Application on does (the first stops at a hidden system service), so the
     * SDK layer is started, and starts [host]'s server, which counts its requests and refuses them.
     */
    public static void startedWithRefusingHost(LocalHost host, AtomicInteger requests) throws IOException {
        // The initializer is started with the provider's launch config, so the SDK layer is up
        // before any page asks for an ad.
        AppInitializer.getInstance().start(ComponentManager.Companion.getInstance().getProvider().getLaunchConfig());
        host.serve(exchange -> {
            // Every request is counted before it is refused with 403 and no body (length -1), so
            // loadEnded can tell that a request reached the server.
            requests.incrementAndGet();
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
    }

    /**
     * An ad load's end: its event report at the ad core's load (AdLoadController3.doLoad) goes to the stats store,
     * whose thread (one a JVM) ends at its first statement, a hidden string (StatDaoImpl); a report after that finds
     * the thread gone and stops the load. Else the load asks the host setting for the positions' config (its path is
     * hidden) and ends in its failure report with no throw: the server refuses the request, or, with the request's
     * header names hidden (once the loader holds them), Volley's HTTP stack refuses it unsent ("name is empty").
     */
    public static boolean loadEnded(RuntimeException stop, AtomicInteger requests) {
        // With no stop, the load counts as ended if the server saw a request or Volley logged its
        // empty-name refusal; with a stop, only an SQLiteException raised from StatDaoImpl counts.
        // A stop whose cause is an IOException, for example, answers false.
        return stop == null ? requests.get() > 0 || ShadowLog.getLogsForTag("Volley").stream()
                .anyMatch(log -> log.msg.contains("name is empty"))
                : stop.getCause() instanceof SQLiteException && stoppedIn(stop.getCause(), StatDaoImpl.class);
    }

    public static boolean stoppedIn(Throwable e, Class<?> where) {
        for (StackTraceElement element : e.getStackTrace()) {
            // Prefix matching also counts nested and lambda classes, such as RequestTabHandler$1,
            // whose names start with the outer class's name.
            if (element.getClassName().startsWith(where.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Closes the launcher and lets the requests still running end (the data hub is one object for every test). */
    @Override
    public void close() {
        // The activity goes through pause, stop and destroy in order; then up to ten 100 ms rounds
        // let requests end, and a task that throws only ends that draining early.
        controller.pause().stop().destroy();
        idleUntilStop(10);
    }
}
