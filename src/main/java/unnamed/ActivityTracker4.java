/*
 * Tracks activity lifecycle callbacks to keep one process-wide weak reference to the latest
 * activity that was created, started or resumed, and to count how many activities are currently
 * started. When that count rises from zero to one, it refreshes login state if needed, posts
 * AppStateEvent(1) on the default EventBus and tells the UserService from ModuleRegistry that the
 * app is in the foreground. When the count falls back to zero, it posts AppStateEvent(2). An
 * optional ActivityTracker2 observer gets the create, start and stop callbacks, and the start and
 * stop calls also carry the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker4 implements Application.ActivityLifecycleCallbacks {
    private boolean firstLaunch = true;  // 标志是否为首次启动
    /**
     * Goes up on every start and down on every stop, so it equals the number of activities between
     * onStart and onStop, and 0 means no activity is visible.
     */
    private int startedCount;  // 记录已启动的Activity数量
    private final ActivityTracker2 observer;  // 引用到ActivityTracker2对象
    /**
     * Static so getCurrentActivity works without an instance, and weak so tracking an activity
     * does not keep it alive after it finishes.
     */
    private static WeakReference<Activity> currentActivity;  // 当前活跃的Activity引用

    // 构造函数，初始化ActivityTracker2对象
    public ActivityTracker4(AdConfig2 adConfig2) {
        // A null config, or a null or empty close-button value, leaves observer null, and every
        // callback then skips the observer calls.
        String showCloseButton = adConfig2 == null ? null : adConfig2.getShowCloseButton();
        this.observer = TextUtils.isEmpty(showCloseButton) ? null : new ActivityTracker2(showCloseButton);
    }

    // 更新当前活跃的Activity引用
    private void updateCurrentActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // When a different activity is tracked, clearing the old reference makes the next check
        // treat it as empty and replace it; the same activity leaves the reference untouched.
        // Example: A tracked, B started, A's reference is cleared and a new one to B is stored.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        // Also replaces a reference whose activity has already been garbage-collected.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 获取当前活跃的Activity
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        // Null before any activity is tracked, after the tracked one is destroyed, or after it is
        // collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        AppLog.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // 如果有观察者，调用onActivityPaused方法
        if (this.observer != null) {
            // Creation is forwarded to the observer's onActivityPaused.
            this.observer.onActivityPaused(activity);
        }
        // 首次启动时标志设为false
        if (firstLaunch) {
            firstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // 如果当前活跃的Activity引用与传入的Activity相同，则清空引用
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AppLog.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Resuming makes this activity current again, so returning to an activity restores it as
        // the tracked one before AgreementManager.check runs with it.
        updateCurrentActivity(activity);
        AgreementManager.check(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AppLog.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Incremented before the check so the first activity to start sees a count of exactly 1.
        this.startedCount++;
        // 如果是第一个Activity启动，则调度每日刷新，并发送前台事件
        if (this.startedCount == 1) {
            LoginManager2.getInstance().refreshIfNeeded();
            EventBus.getDefault().post(new AppStateEvent(1));
            UserService userService = ModuleRegistry.get(UserService.class);
            userService.onAppForeground();
        }
        // 如果有观察者，调用onActivityResumed方法
        if (this.observer != null) {
            // The observer receives the count after the increment.
            this.observer.onActivityResumed(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        // Example: a single visible activity is sent home, the count drops from 1 to 0, and the
        // background event is posted.
        this.startedCount--;
        // 如果是最后一个Activity停止，则发送后台事件
        if (this.startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        // 如果有观察者，调用onActivityStarted方法
        if (this.observer != null) {
            // Stopping is forwarded to the observer's onActivityStarted with the count after the
            // decrement.
            this.observer.onActivityStarted(activity, this.startedCount);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049351L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
