/*
 * Video loading needs an Activity, not just a Context, plus the request config and the content
 * config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that plays its video content from an activity (ContentLoader2 calls loadVideo). */
public interface ContentListener {

    void loadVideo(Activity activity, RequestConfig2 requestConfig, ContentConfig contentConfig);
}
