package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends ContentComponent,ContentCallback {
    boolean isEnabled();

    final class DefaultContentLauncher extends ContentComponent.Defaults implements ContentLauncher {
        @Override
        public void show(Activity activity, ContentOptions options, ContentConfig adsConfig) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }
}
