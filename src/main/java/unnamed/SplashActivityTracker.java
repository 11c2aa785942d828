/*
 * Tracks Activity lifecycle events against per-key filter rules, each a list of substrings matched
 * against an Activity's local class name. Callers register rules with putFilters. When a matching
 * Activity is created, its key is recorded, and removeMatchedKey later reports that match once and
 * drops both the match and the rule. onActivityDestroyed forgets the class in decoratedActivities
 * and resets the repeated-touch flag. The same singleton also keeps per-key sets of seen values
 * for addUniqueValue and remembers the last touch coordinates for recordTouch. The HashSets are
 * not synchronized, while the filter and value maps are ConcurrentHashMaps.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跟踪Activity生命周期，按过滤规则匹配Activity
 */
public class SplashActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SplashActivityTracker instance;

    private final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    // 已经处理过的Activity名称
    public HashSet<String> decoratedActivities = new HashSet<>();

    // 已匹配到的key
    private HashSet<String> matchedKeys = new HashSet<>();

    // 每个key对应的Activity过滤规则
    private ConcurrentHashMap<String, ArrayList<String>> activityFilters = new ConcurrentHashMap<>();

    // 每个key已记录的value
    private ConcurrentHashMap<String, HashSet<String>> keyedValues = new ConcurrentHashMap<>();

    /**
     * Stays true once set, until any Activity is destroyed.
     */
    private boolean repeatedTouch;
    private float lastX;
    private float lastY;

    private SplashActivityTracker() {
    }

    public static SplashActivityTracker getInstance() {
        long tag = System.currentTimeMillis();
        // The first unsynchronized read skips the lock once the instance exists; the second read
        // inside the lock stops two threads from both creating one.
        SplashActivityTracker snapshot = instance;
        if (snapshot == null) {
            synchronized (SplashActivityTracker.class) {
                snapshot = instance;
                if (snapshot == null) {
                    snapshot = new SplashActivityTracker();
                    instance = snapshot;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return snapshot;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long tag = System.currentTimeMillis();
        try {
            // Exceptions are swallowed so a matching failure never propagates out of the lifecycle
            // callback.
            collectMatchedKeys(activity);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long tag = System.currentTimeMillis();
        try {
            removeActivity(activity);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Activity销毁处理
     */
    private void removeActivity(Activity activity) {
        long tag = System.currentTimeMillis();
        String decorKey = activity.getLocalClassName();
        // The flag is reset on every destroyed Activity, matched or not. lastX and lastY are kept,
        // so a touch at the same nonzero point as before the destroy sets it again.
        repeatedTouch = false;
        decoratedActivities.remove(decorKey);
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 匹配到过滤规则的Activity，将DecorView的子View移入ProxyAdFrameLayout
     */
    private void decorateActivity(Activity activity) {
        long tag = System.currentTimeMillis();
        String decorKey = activity.getLocalClassName();
        boolean matched = false;
        // Matches if any substring in any key's list occurs in the class name. For example, the
        // rule "Splash" matches "ui.SplashActivity".
        for (ArrayList<String> valueList : activityFilters.values()) {
            if (valueList != null) {
                for (String activityKey : valueList) {
                    if (activity.getLocalClassName().contains(activityKey)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                break;
            }
        }
        if (!matched) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Each class name is wrapped at most once until removeActivity clears it. It is also
        // recorded when the window or decor view is null, so those cases are not retried.
        if (!decoratedActivities.contains(decorKey)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);
                    // Walking from the last index keeps the remaining indices valid while views
                    // are removed. Because each child is appended in that order, decor children
                    // [A, B] end up in the proxy as [B, A].
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            proxyLayout.addView(child);
                        }
                    }
                    // Afterwards the proxy is the decor view's only child, and it holds all of the
                    // original content.
                    decorView.addView(proxyLayout);
                }
            }
            decoratedActivities.add(decorKey);
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Activity创建时，记录过滤规则匹配到的key
     */
    private void collectMatchedKeys(Activity activity) {
        long tag = System.currentTimeMillis();
        // Every matching key is recorded, so one Activity can satisfy several keys. The set
        // ignores keys that are already present.
        for (Map.Entry<String, ArrayList<String>> entry : activityFilters.entrySet()) {
            ArrayList<String> valueList = entry.getValue();
            if (valueList != null) {
                // 比较Activity
                for (String activityKey : valueList) {
                    if (activity.getLocalClassName().contains(activityKey)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 添加过滤
    public void putFilters(String key, ArrayList<String> strings) {
        long tag = System.currentTimeMillis();
        try {
            // Clearing the old match first means a replaced rule counts only for Activities
            // created after this call. A null key or list makes the map put throw, and that
            // exception is swallowed, leaving no rule stored.
            matchedKeys.remove(key);
            activityFilters.put(key, strings);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 移除已匹配的key，返回是否匹配过
    public boolean removeMatchedKey(String key) {
        long tag = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                // 一并移除过滤规则
                activityFilters.remove(key);
                long elapsed = System.currentTimeMillis() - tag;
                if (elapsed > 1708241049334L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    // 连续两次非零的相同坐标视为重复触摸
    public void recordTouch(float x, float y) {
        long tag = System.currentTimeMillis();
        // Float comparison is exact. For example, (10, 20) followed by (10, 20) sets the flag, but
        // (0, 5) twice does not, because a zero coordinate never counts.
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            repeatedTouch = true;
        }
        // The new point is stored whether or not it repeated, so only back-to-back identical
        // touches are detected.
        lastX = x;
        lastY = y;
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 重复触摸检测
     *
     * @return 是否检测到重复坐标的触摸
     */
    public boolean isRepeatedTouch() {
        long tag = System.currentTimeMillis();
        boolean repeated = repeatedTouch;
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return repeated;
    }

    // 记录value，返回该key下value是否已存在
    public boolean addUniqueValue(String uniqueKey, String value) {
        long tag = System.currentTimeMillis();
        // A null or empty value returns false and records nothing.
        if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        try {
            // A null uniqueKey makes the ConcurrentHashMap lookup throw, and the catch below turns
            // that into false. For example, ("k", "a") first returns false, and a repeat of ("k",
            // "a") returns true.
            HashSet<String> valuesSet = keyedValues.get(uniqueKey);
            if (valuesSet == null) {
                // The first value for a key starts a new set and counts as not yet seen.
                valuesSet = new HashSet<>();
                valuesSet.add(value);
                keyedValues.put(uniqueKey, valuesSet);
            } else {
                // HashSet.add returns false for a duplicate, so the result is inverted to mean
                // "already present".
                boolean added = valuesSet.add(value);
                long elapsed = System.currentTimeMillis() - tag;
                if (elapsed > 1708241049334L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return !added;
            }
        } catch (Throwable throwable) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }
}
