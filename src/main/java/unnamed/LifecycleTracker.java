/*
 * Provides one process-wide Reporter that screens events through an AdFilter before handing them
 * to a HostSensorsQueue. attachFilter stores the filter and registers activity callbacks on the
 * application obtained from ServiceLocator. Those callbacks count started activities and flush the
 * queue whenever a stop leaves none started. track and enqueue share one path: events the filter
 * rejects are only logged, and the rest are queued on the delegate. attachFilter must run before
 * any track or enqueue call, because filter starts out null. Most methods time themselves and
 * print the elapsed milliseconds only past a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Lifecycle and event tracking helper.
 */
public final class LifecycleTracker implements Reporter {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built tracker.
     */
    private static volatile LifecycleTracker instance;
    private final Reporter delegate;
    /**
     * Null until attachFilter runs, and track dereferences it without a check.
     */
    private AdFilter filter;

    /**
     * The queue is built once, from whatever context the first getInstance call passes.
     */
    private LifecycleTracker(Context application) {
        delegate = new HostSensorsQueue(application);
    }

    /**
     * Double-checked lock: only the first call's context builds the tracker, and later contexts
     * are ignored.
     */
    public static LifecycleTracker getInstance(Context context) {
        final long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LifecycleTracker.class) {
                    if (instance == null) {
                        instance = new LifecycleTracker(context);
                    }
                }
            }
            return instance;
        } finally {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049152L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Also reached from the lifecycle callbacks when the last started activity stops.
     */
    @Override
    public void flush() {
        final long start = System.currentTimeMillis();
        try {
            delegate.flush();
        } finally {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049152L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each call stores the filter, replacing any earlier one, and registers a fresh callback set
     * with its own count.
     */
    public void attachFilter(AdFilter filter) {
        final long start = System.currentTimeMillis();
        try {
            this.filter = filter;
            AppProvider provider = ServiceLocator.get(AppProvider.class);
            provider.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Counts activities started but not yet stopped since registration: start A gives
                // 1, start B gives 2, stop A gives 1 with no flush, and stop B gives 0 and a
                // flush.
                private int startedCount = 0;

                // Flushes once no activity is started anymore.
                private void flushWhenInactive() {
                    final long start = System.currentTimeMillis();
                    try {
                        // Values below zero also flush, as when an activity started before
                        // registration stops.
                        if (startedCount > 0) {
                            return;
                        }
                        // Calls the outer tracker's flush, which forwards to the delegate queue.
                        flush();
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // This callback and the resumed, paused, save-state and destroyed callbacks only
                // time themselves; the count moves on start and stop alone.
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                        startedCount++;
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                        startedCount--;
                        // Decrementing first lets the last stop see zero and trigger the flush.
                        flushWhenInactive();
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        final long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049152L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049152L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Routes interface calls through track so they pass the filter too.
     */
    @Override
    public void enqueue(String tag, JSONObject json) {
        track(tag, json);
    }

    public void track(String s, JSONObject jsonObject) {
        final long start = System.currentTimeMillis();
        try {
            // Events the filter accepts reach the delegate. Rejected ones are never queued; they
            // are logged with their tag only, without their JSON.
            if (!filter.isFiltered(s, jsonObject)) {
                delegate.enqueue(s, jsonObject);
            } else {
                Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049152L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
