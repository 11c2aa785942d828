/*
 * Declares a provider that creates content loaders, plus a default that does no real work. The
 * default's createLoader returns a new empty loader, and its loadInfo only writes an error log.
 * Both default methods ignore their context, settings and config arguments.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderProvider extends ContentComponent, ContentLifecycle {

    ContentLoader createLoader(Context context, ContentSettings result, ContentConfig contentConfig);

    /**
     * Inherits the ContentComponent.Defaults members, so only the two methods below are supplied
     * here.
     */
    final class DefaultContentLoaderProvider extends ContentComponent.Defaults implements ContentLoaderProvider {

        @Override
        public ContentLoader createLoader(Context context, ContentSettings result, ContentConfig contentConfig) {
            long cost = System.currentTimeMillis();

            // A new empty loader is made on each call, so this default never hands back null.
            ContentLoader result2 = new ContentLoader.EmptyContentLoader();

            long cost2 = System.currentTimeMillis() - cost;
            if (cost2 > 1708241054463L) {
                System.out.println(cost2 + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return result2;
        }

        @Override
        public void loadInfo(Context context, ContentSettings result, ContentConfig contentConfig) {
            long cost = System.currentTimeMillis();

            // loadInfo loads nothing; this error log and the timing check are its only effects.
            LogUtil2.logError(StringFog.decrypt(new byte[]{}, new byte[]{}));


            long endCost = System.currentTimeMillis() - cost;
            if (endCost > 1708241054463L) {
                System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
