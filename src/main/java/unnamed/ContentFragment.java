/*
 * Defines what a content page offers its host: a type, a callback listener, the backing androidx
 * Fragment, a visibility hint and destruction, where getType and onDestroy come from Lifecycle2.
 * EmptyContentFragment implements all of these as no-ops. It lets callers hold a ContentFragment
 * even when no real content exists, without null checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 所有 content 的接口
 */
public interface ContentFragment extends Lifecycle2 {
    void setContentListener(ContentCallback2 contentCallback);

    Fragment getFragment();

    void setUserVisibleHint(boolean isVisibleHint);

    /**
     * A no-op implementation. It reports ContentType.UNKNOWN, drops the listener, and does nothing
     * on destroy or on visibility changes.
     */
    final class EmptyContentFragment implements ContentFragment {

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void setContentListener(ContentCallback2 contentCallback) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long startTime = System.currentTimeMillis();
            // A new empty Fragment is created on every call, so two calls never return the same
            // instance. A caller that attaches or compares the fragment must keep the first
            // result.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleHint) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
