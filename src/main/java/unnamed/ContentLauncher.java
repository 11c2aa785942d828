/*
 * Declares a component that loads a banner into an Activity from given options and config and
 * reports whether it is enabled; DefaultContentLauncher is a stand-by implementation that loads
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends ContentComponent {

    void loadBanner(Activity activity, ContentOptions options, ContentConfig config);

    boolean isEnabled();

    final class DefaultContentLauncher extends ContentComponent.Defaults implements ContentLauncher {
        @Override
        public void loadBanner(Activity activity, ContentOptions options, ContentConfig adsConfig) {
            // Only logs an error, so no banner is ever shown through this class.
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }
}
