/*
 * Defines the contract for channel-based content sources: they load a list of items asynchronously
 * through a ContentCallback and create a Fragment that shows a channel. Lifecycle state comes from
 * Lifecycle2. EmptyContentLoader is the no-op variant. It reports an unknown type, never calls the
 * callback, and returns a bare Fragment, so callers can hold a loader without null checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容加载接口
 */
public interface ContentLoader extends Lifecycle2 {

    /**
     * 加载多条内容
     * @param channel 渠道
     * @param callback 回调
     */
    void loadContent(String channel, ContentCallback callback);

    /**
     * 创建内容 Fragment
     * @param channel 渠道
     */
    Fragment createFragment(String channel);

    /**
     * 空内容加载器
     */
    final class EmptyContentLoader implements ContentLoader {
        /**
         * Always returns ContentType.UNKNOWN. The timing check around it only prints when the
         * elapsed time exceeds the fixed constant.
         */
        @Override
        public ContentType getType() {
            long start = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentType;
        }

        /**
         * Does nothing with channel or callback, so a caller waiting for results gets neither
         * content nor an error.
         */
        @Override
        public void loadContent(String channel, ContentCallback callback) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns a new, empty androidx Fragment on each call, whatever the channel.
         */
        @Override
        public Fragment createFragment(String channel) {
            long start = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fragment;
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void onDestroy() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
