/*
 * Thin static wrappers over the default greenrobot EventBus instance. They post a channel event
 * and register or unregister subscribers. All three use EventBus.getDefault(), so a subscriber
 * registered here receives ChannelEvent posts from postEvent until it is unregistered. Each call
 * also times itself against a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * @DES EventBus辅助工具
 */
public class EventBusHelper {

    /**
     * 发送事件
     * @param channelId 频道ID
     */
    public static void postEvent(int channelId) {
        long startTime = System.currentTimeMillis();
        // The int id is turned into its decimal string before wrapping, so 1080 becomes "1080",
        // matching the string channel ids used elsewhere.
        EventBus.getDefault().post(new ChannelEvent(String.valueOf(channelId)));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049625L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消订阅
     * @param subscriber 订阅者
     */
    public static void unregisterSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049625L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册订阅者
     * @param subscriber 订阅者
     */
    public static void registerSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        // greenrobot EventBus throws if the subscriber class has no @Subscribe methods, or if the
        // same object is already registered.
        EventBus.getDefault().register(subscriber);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049625L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
