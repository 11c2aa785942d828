/*
 * Lets controllers that share a position name share one ad load: the first to enqueue for a
 * position starts the load, and later ones wait in that position's list. State is one map from
 * position name to a CopyOnWriteArrayList of waiters, shared through a singleton. enqueue attaches
 * a LoadCallback to the starting controller and then triggers its reload. On success the callback
 * hands the loaded AdLoader to every other waiter. On failure it passes the error to each waiter's
 * active listener. Either way, and in failWaiters, the position's entry is then dropped so the
 * next enqueue starts a fresh load.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告等待队列
 * 用于管理广告的加载顺序和队列
 */
public class AdWaitQueue {

    // 存储等待队列的Map，key是广告位名称，value是对应的等待者列表
    private final Map<String, CopyOnWriteArrayList<Waiter>> waitersByKey;

    /**
     * 广告等待队列管理器的单例持有者
     */
    public static class InstanceHolder {
        /**
         * The holder class is initialised only on first access, so the queue is created the first
         * time getInstance runs and reused afterwards.
         */
        private static final AdWaitQueue instance = new AdWaitQueue();

        private InstanceHolder() {
        }

        public static AdWaitQueue getInstance() {
            return instance;
        }
    }


    /**
     * 获取广告等待队列管理器实例
     */
    public static AdWaitQueue getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * 取出指定广告位的等待队列（不含指定插槽自身）
     */
    private List<Waiter> removeWaiters(AdLoadController3 controller) {
        // Returns the map's own list, not a copy, with the given controller's entry removed;
        // returns null when the name is null, no list exists, or the list is empty.
        String adPositionName = controller.getPositionName();

        if (adPositionName == null) {
            return null;
        } else if (!waitersByKey.containsKey(adPositionName)) {
            return null;
        } else {
            List<Waiter> waiters = waitersByKey.get(adPositionName);
            if (waiters != null && !waiters.isEmpty()) {
                // A probe Waiter is built because remove matches by equals, which compares slots,
                // so it removes the entry holding an equal controller.
                Waiter waiter = new Waiter();
                Waiter.setSlot(waiter, controller);
                // 移除指定的等待者
                waiters.remove(waiter);
                // Because this is the live list, callers that iterate it and then remove the map
                // entry see exactly the remaining waiters.
                return waiters;
            } else {
                return null;
            }
        }
    }

    /**
     * 内部类：表示等待中的广告插槽
     */
    public static class Waiter {
        /**
         * Equality and hash come from this slot alone, so two waiters for equal controllers count
         * as the same entry.
         */
        private AdLoadController3 slot; // 广告插槽
        /**
         * Set to true only for the waiter that starts the load in enqueue.
         */
        private boolean started; // 是否已开始加载

        private Waiter() {
        }

        /**
         * 设置广告插槽
         *
         * @return 广告插槽
         */
        public static AdLoadController3 setSlot(Waiter adLoadController, AdLoadController3 slot) {
            // Static setters return the value they store.
            adLoadController.slot = slot;
            return slot;
        }


        /**
         * 设置加载状态
         *
         * @param started 是否已开始加载
         */
        public static boolean setStarted(Waiter waiter, boolean started) {
            waiter.started = started;
            return started;
        }


        /**
         * 比较两个等待者是否相同，基于广告插槽相等
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Waiter)) {
                return false;
            } else {
                Waiter waiter = (Waiter) o;
                return slot.equals(waiter.slot);
            }
        }

        /**
         * 计算哈希码，基于广告插槽哈希码
         */
        @Override
        public int hashCode() {
            return slot.hashCode();
        }

        /**
         * 是否已开始加载
         *
         * @return 加载状态
         */
        public static boolean isStarted(Waiter adLoadController) {
            return adLoadController.started;
        }


        /**
         * 获取广告插槽
         *
         * @return 广告插槽
         */
        public static AdLoadController3 getSlot(Waiter adLoadController) {
            return adLoadController.slot;
        }
    }


    /**
     * Static bridge that the anonymous callback in enqueue uses to take the waiters for its own
     * slot.
     */
    public static List takeWaiters(AdWaitQueue adWaitQueue, AdLoadController3 adLoadController) {
        return adWaitQueue.removeWaiters(adLoadController);
    }


    /**
     * Keeps the controller whose load this callback watches, so the overrides can find its
     * position and loader.
     */
    public static class LoadCallback extends AdCallbackAdapter {
        public final AdLoadController3 slot;

        public LoadCallback(AdLoadController3 adLoadController) {
            this.slot = adLoadController;
        }
    }


    public AdWaitQueue() {
        this.waitersByKey = new ConcurrentHashMap<>();
    }

    /**
     * Exposes the live map so the callback can drop a finished position's entry.
     */
    public static Map getWaitersMap(AdWaitQueue adWaitQueue) {
        return adWaitQueue.waitersByKey;
    }

    /**
     * 使指定广告位的所有等待者加载失败
     *
     * @param controller 广告插槽
     */
    public void failWaiters(AdLoadController3 controller) {
        // 获取广告位名称
        String adPositionName = controller != null ? controller.getPositionName() : null;
        // Removes the controller's own entry, fails the rest, then deletes the position's list
        // even when there were no waiters.
        if (adPositionName != null) {
            // 获取并移除该广告位的所有等待者
            List<Waiter> waiters = removeWaiters(controller);
            if (waiters != null) {
                // 通知所有等待者广告加载失败
                for (Waiter waiter : waiters) {
                    AdLoadController3 slot = Waiter.getSlot(waiter);
                    // Each waiter is notified through its controller's active listener, not
                    // through this queue.
                    slot.active().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 从Map中移除该广告位的等待队列
            waitersByKey.remove(adPositionName);
        }
    }

    /**
     * 判断指定广告插槽是否可以进行请求
     *
     * @param adLoadController 广告插槽
     * @return 是否可以请求
     */
    public boolean canRequest(AdLoadController3 adLoadController) {
        // 获取广告位名称
        String adPositionName = adLoadController != null ? adLoadController.getPositionName() : null;
        // A missing controller or position name does not block a request.
        if (adPositionName == null) {
            // 如果无法获取广告位名称，默认可以请求
            return true;
        } else {
            // 获取当前加载器
            AdLoader loader = adLoadController.getCurrentLoader();
            // Only a valid loader that is already ready or still loading blocks a new request; an
            // invalid or absent loader allows one.
            if (loader != null && !loader.isInvalid()) {
                if (loader.isReady()) {
                    return false;
                }
                else if (loader.isLoading()) {
                    return false;
                }
            }
            // 其他情况允许请求
            return true;
        }
    }

    /**
     * 将广告插槽加入等待队列
     *
     * @param adPositionName 广告位名称
     * @param adLoadController 广告插槽
     * @return 是否作为等待者加入了已在加载的队列
     */
    public boolean enqueue(String adPositionName, AdLoadController3 adLoadController) {
        // Returns true only when the controller joined behind a load already in progress; it
        // returns false when it started the load itself, was turned away, or the name is empty.
        if (!TextUtils.isEmpty(adPositionName)) {
            CopyOnWriteArrayList<Waiter> waiters;
            // 获取或创建加载器等待队列
            if (!waitersByKey.containsKey(adPositionName)) {
                waiters = new CopyOnWriteArrayList();
                waitersByKey.put(adPositionName, waiters);
            } else {
                waiters = waitersByKey.get(adPositionName);
                if (waiters == null) {
                    waiters = new CopyOnWriteArrayList();
                }
            }

            Waiter waiter = new Waiter();
            Waiter.setSlot(waiter, adLoadController);
            // A non-empty list means a load is already running for this position, so the
            // controller can only wait.
            if (!waiters.isEmpty()) {
                // 检查是否可以添加到队列中
                if (waiters.contains(waiter)) {
                    // contains matched by equals, so the stored entry is looked up to compare the
                    // actual instances.
                    Waiter targetWaiter = waiters.get(waiters.indexOf(waiter));
                    // 如果不是同一个插槽
                    if (Waiter.getSlot(targetWaiter) != adLoadController) {
                        if (Waiter.isStarted(targetWaiter)) {
                            AppLog.debugChunked(
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            );
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                // Example: A started the load and B arrives with a controller not equal to A's; B
                // is appended and true is returned.
                waiters.add(waiter);
                return true;
            } else {
                // 标记为已开始加载
                Waiter.setStarted(waiter, true);
                // 创建加载回调
                LoadCallback callback = new LoadCallback(adLoadController) {
                    @Override
                    public void onAdFailed(String errorMsg) {
                        // Takes the list without this slot's own waiter, so only the other
                        // controllers receive the error.
                        List<Waiter> waiters = AdWaitQueue.takeWaiters(AdWaitQueue.this, slot);
                        if (waiters == null) {
                            return;
                        }

                        // 通知所有等待者广告加载失败
                        Iterator waiter = waiters.iterator();
                        while (waiter.hasNext()) {
                            Waiter waiterItem = (Waiter) waiter.next();
                            AdLoadController3 waiterSlot = Waiter.getSlot(waiterItem);
                            waiterSlot.active().onAdFailed(errorMsg);
                        }

                        // 从Map中移除该广告位的等待队列
                        AdWaitQueue.getWaitersMap(AdWaitQueue.this).remove(slot.getPositionName());
                    }

                    @Override
                    public void onAdLoaded() {
                        List<Waiter> waiters = AdWaitQueue.takeWaiters(AdWaitQueue.this, slot);
                        if (waiters == null) {
                            return;
                        }

                        // The loaded ad is shared rather than each waiter loading its own.
                        AdLoader loader = slot.getCurrentLoader();
                        if (loader != null) {
                            loader.markShared();
                            Iterator waiter = waiters.iterator();

                            while (waiter.hasNext()) {
                                Waiter waiterItem = (Waiter) waiter.next(); // 获取等待者
                                // The share count rises once per waiter. Example: two waiters give
                                // two increments after markShared.
                                loader.increaseShareCount();
                                Waiter.getSlot(waiterItem).setLoader(loader); // 为每个等待者的插槽设置加载器
                            }

                            // The position's list is dropped only when a loader was handed out;
                            // the null-loader branch leaves it for onAdFailed below.
                            AdWaitQueue.getWaitersMap(AdWaitQueue.this).remove(slot.getPositionName());
                        } else {
                            // With no loader to share, the map entry is still present, so
                            // onAdFailed finds the same waiters and fails them.
                            this.onAdFailed(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }

                    }
                };
                // 添加加载回调
                adLoadController.addListener(callback);
                // 开始加载广告
                adLoadController.reloadWithMode16();
                // 将当前等待者加入队列
                waiters.add(waiter);
                // The starter reports false because it loads for itself rather than waiting.
                return false;
            }
        } else {
            return false;
        }
    }

}
