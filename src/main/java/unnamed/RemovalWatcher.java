/*
 * Runs a callback when a view leaves a container. Given a target view, it installs a
 * hierarchy-change listener on the container and fires the callback when that exact child is
 * removed. With no target view, it appends a zero-size ObservableRemoveView whose own remove
 * listener fires the callback. A null container registers nothing, and in both paths a null
 * callback is skipped and exceptions thrown by the callback are swallowed. The methods time
 * themselves and print only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemovalWatcher {
    public static void attachRemoveWatcher(ViewGroup container, View removedView,
                                           ObservableRemoveView.OnRemoveListener callback) {
        long methodStartMillis = System.currentTimeMillis();
        // With a null container nothing is added or registered, and only the timing check runs.
        if (container == null) {
        } else {
            if (removedView == null) {
                // No target view: add an invisible watcher view whose removal triggers the callback
                ObservableRemoveView watcherView = new ObservableRemoveView(container.getContext());
                final ObservableRemoveView.OnRemoveListener cb = callback;
                // With width and height both 0, the watcher takes no space, and it is added after
                // the container's existing children.
                container.addView(watcherView, 0, 0);
                watcherView.setRemoveListener(
                        () -> {
                            long methodStartMillisa = System.currentTimeMillis();
                            if (cb != null) {
                                try {
                                    // Exceptions from the callback are caught and dropped, so the
                                    // removal that triggered it goes on.
                                    cb.onRemove();
                                } catch (Exception e) {
                                }
                            }
                            long methodTimea = System.currentTimeMillis() - methodStartMillisa;
                            if (methodTimea > 1708241049181L) {
                                System.out.println(methodTimea + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                );
            } else {
                final ObservableRemoveView.OnRemoveListener cb = callback;
                final View targetView = removedView;
                // A ViewGroup holds only one hierarchy-change listener, so this replaces any
                // listener already set, including one from an earlier call for a different target.
                container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long methodStartMillis = System.currentTimeMillis();
                        long methodTime = System.currentTimeMillis() - methodStartMillis;
                        if (methodTime > 1708241049181L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long methodStartMillis = System.currentTimeMillis();
                        // The comparison is by identity, so only that same View instance fires the
                        // callback. The listener stays installed afterwards, so adding and
                        // removing the target again fires it again.
                        if (cb != null && targetView == child) {
                            try {
                                cb.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long methodTime = System.currentTimeMillis() - methodStartMillis;
                        if (methodTime > 1708241049181L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049181L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyRemoval(ViewGroup v, ObservableRemoveView.OnRemoveListener listener) {
        long methodStartMillis = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049181L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
