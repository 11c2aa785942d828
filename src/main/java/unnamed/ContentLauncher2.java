/*
 * Declares a content component that can load a banner for an activity with given options and
 * config. The nested DefaultContentLauncher is the ready-made implementation, and its loadBanner
 * ignores all three arguments; it writes one decoded message through LogUtil2.logError.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends ContentComponent {

    void loadBanner(Activity activity, ContentOptions options, ContentConfig config);


    final class DefaultContentLauncher extends Defaults implements ContentLauncher2 {

        @Override
        public void loadBanner(Activity activity, ContentOptions options, ContentConfig config) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            if (time > 1708241054465L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
