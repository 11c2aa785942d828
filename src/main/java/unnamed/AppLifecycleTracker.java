/*
 * Watches every activity in the app to detect when the whole app goes to the background and comes
 * back. Registering the lifecycle callbacks keeps a count of started activities: a drop to zero
 * stops BackgroundTimer, records the time, may schedule idle and tick tasks, and tells the ad
 * provider. A rise to one resumes the timer, cancels those tasks and, if the app was away longer
 * than the configured interval, can navigate to a route through ARouter. Created, resumed and
 * destroyed activities are also reported to ActivityTracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleTracker {

    private int startedActivityCount;//记录启动的activit 个数，如果是0。代表App又进入到后台。
    private long startTime = System.currentTimeMillis();//App启动时间记录

    //用于记录App最近一次进入后台的时间戳，下次App回到前台的时候，
    //通过App 在后台的时长跟配置的时间间隔进行比较，
    //决定是否需要跳转页面
    private long pendingResumeTime = -1;
    /**
     * Grows by 10 on each tick, about every ten seconds while in the background, and is not reset
     * here, so it accumulates across background periods.
     */
    private int tickCount = 0;

    // 这些页面回到前台时不进行跳转
    private static final List<String> skipActivityNames = new ArrayList<>();

    static {
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Refers to the object created by SingletonHolder, so both getInstance methods return the same
     * tracker.
     */
    private static final AppLifecycleTracker instance = SingletonHolder.getInstance();

    private AppLifecycleTracker() {
    }

    public static class SingletonHolder {
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();

        private SingletonHolder() {
        }

        public static AppLifecycleTracker getInstance() {
            return instance;
        }
    }

    public static AppLifecycleTracker getInstance() {
        return AppLifecycleTracker.instance;
    }

    //注册生命周期状态监听方法
    public void registerLifecycle(Application app) {
        // Each call adds another listener, so this must be called once per Application or the
        // started count is bumped twice per activity.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = tag + activity.getLocalClassName();
                String clsName = activity.getLocalClassName();
                // Only activities whose local name contains one of the two markers are tracked,
                // and the main provider's own activity is left out.
                if (clsName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || clsName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String currCls = ComponentManager.Companion.getInstance().getMainProvider().getActivityName();
                    if (TextUtils.equals(currCls, clsName)) {
                        return;
                    }
                    ActivityTracker.getInstance().addActivity(activity);
                }
                if (activity instanceof MainActivity) {
                    // A freshly created MainActivity clears any recorded background time, so its
                    // first start is not treated as a return from the background.
                    pendingResumeTime = -1;
                    // Initialization runs on every MainActivity creation for as long as the flag
                    // stays false.
                    if (!AppSettings.getInstance().getFlagDefaultFalse()) {
                        AppInitializer.getInstance().init();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String opImg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String currClsName = opImg + activity.getLocalClassName();
                startedActivityCount++;
                // The count reaching 1 means the app has just come back to the foreground.
                if (startedActivityCount == 1) {
                    BackgroundTimer.getInstance().resume();
                    startTime = System.currentTimeMillis();
                    // -1 means no background time is recorded, as on first launch or after
                    // MainActivity is created.
                    if (pendingResumeTime != -1) {
                        boolean shouldSkip = shouldSkipActivity(activity);
                        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg3 = msg2 + shouldSkip;
                        if (!shouldSkipActivity(activity)) {
                            // The setting is in seconds: 30 gives 30000 ms, and a negative value
                            // falls back to the default interval.
                            long cacheTime = AppSettings.getInstance().getCachedInt() * 1000L;
                            if (cacheTime < 0) {
                                cacheTime = AppConstants.DEFAULT_INTERVAL_MILLIS;
                            }
                            long future = startTime - pendingResumeTime;
                            // Strictly greater: with a 30000 ms interval, 45000 ms away navigates,
                            // but exactly 30000 ms does not.
                            if (future > cacheTime) {
                                if (AppSettings.getInstance().isFlagSetDefaultTrue()) {
                                    if (AppSettings.getInstance().getFlagDefaultFalse()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // No navigation happens while an ad is already on screen,
                                        // so the two do not stack.
                                        if (!ComponentManager.Companion.getInstance().getAdProvider().isAdShowing()) {
                                            // withTransition(0, 0) opens the route without an
                                            // enter or exit animation.
                                            ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                        }

                                    }
                                }
                            }
                        }
                        // Cleared whatever the outcome, so a later start without an intervening
                        // background does not repeat the check.
                        pendingResumeTime = -1;
                    }
                    // Cancels the tasks scheduled when the app went to the background, which stops
                    // the self-rescheduling tick.
                    TaskScheduler.cancelRun(idleTask);
                    TaskScheduler.cancelScheduled(tickTask);
                    // Skipped activities do not raise the foreground event, although going to the
                    // background always raises it.
                    if (!shouldSkipActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAdProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resumed order defines the top activity.
                ActivityTracker.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String currentClsName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String currentIs = currentClsName + activity.getLocalClassName();
                startedActivityCount--;
                // Zero started activities means the app has just gone to the background.
                if (startedActivityCount == 0) {//开始进入到后台
                    BackgroundTimer.getInstance().stop();
                    pendingResumeTime = System.currentTimeMillis();
                    SharedPrefsManager adPrefs = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
                    boolean booleanAmount = adPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int amount = adPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String amount2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + booleanAmount + amount;
                    // The tasks are scheduled only when the stored flag and the settings flag are
                    // both false and a positive delay is stored.
                    if (!booleanAmount && !AppSettings.getInstance().resolveBooleanFlag() && amount > 0) {
                        // The stored amount is in seconds: 5 schedules the idle task 5000 ms
                        // later.
                        TaskScheduler.runDelayed(idleTask, amount * 1000);
                        // The first tick comes after ten seconds, and each tick schedules the
                        // next.
                        TaskScheduler.scheduleDelayed(tickTask, 10000l);
                    }
                    ComponentManager.Companion.getInstance().getAdProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal is attempted for every destroyed activity, including ones
                // onActivityCreated chose not to add.
                ActivityTracker.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Instance field initializers run in the constructor, so this is non-null before any lifecycle
     * callback can use it.
     */
    private Runnable tickTask = () -> onTick();

    private void onTick() {
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tick = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        TaskScheduler.scheduleDelayed(tickTask, 1000 * 10);
    }

    /**
     * Serves as the token for runDelayed and cancelRun; the same instance must reach both calls
     * for the cancel to match.
     */
    private Runnable idleTask = () -> {

    };

    private boolean shouldSkipActivity(Activity activity) {
        // An exact match on the local class name skips the activity without any reflection.
        if (skipActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AppConstants.FILTER_PACKAGE_KEYWORD)) {
            try {
                // The filter is a static method looked up by name and invoked with a null
                // receiver; its result must be a boolean.
                Class<?> aClass = Class.forName(AppConstants.FILTER_CLASS_NAME);
                Method shouldFilterMethod = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (boolean) shouldFilterMethod.invoke(null, activity);
            } catch (Exception e) {
                // A missing class or method, a thrown exception or a null result all end here, and
                // the activity is then not skipped.
                e.printStackTrace();
            }
        }
        return false;
    }

}
