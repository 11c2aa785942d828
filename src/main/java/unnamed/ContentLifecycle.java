/*
 * A single call starts an info load, given the context, the content settings and the content
 * config together.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that loads its info (news) content (ContentLoader2 calls loadInfo). */
public interface ContentLifecycle {

    void loadInfo(Context context, ContentSettings requestConfig, ContentConfig contentConfig);
}
