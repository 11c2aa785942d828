/*
 * Declares a loader that combines ContentComponent and ContentListener; its nested Impl answers
 * loadVideo by logging one decoded message and timing that call, ignoring the activity and both
 * configs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface KsLoader extends ContentComponent, ContentListener {
    final class Impl extends ContentComponent.Defaults implements KsLoader {
        @Override
        public void loadVideo(Activity context, RequestConfig2 requestConfig, ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The elapsed time covers only the decode and LogUtil2.logError call above.
            long elapsed = System.currentTimeMillis() - start;
            // Prints the elapsed time when it exceeds the threshold
            if (elapsed > 1708241054465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
