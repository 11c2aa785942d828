/*
 * Defines a provider contract that joins three content interfaces with an enabled check, and nests
 * a default implementation for when no real provider is set: it reports itself disabled and only
 * logs an error on each load request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentProvider extends ContentComponent, ContentLifecycle, ContentListener {

    boolean isEnabled();

    public final class DefaultContentProvider extends ContentComponent.Defaults implements ContentProvider {

        @Override
        public void loadInfo(Context context, ContentSettings requestConfig, ContentConfig contentConfig) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void loadVideo(Activity activity, RequestConfig2 requestConfig, ContentConfig contentConfig) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }
}
