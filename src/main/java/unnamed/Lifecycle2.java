/*
 * Exposes a ContentType and a destroy hook for whoever ends the object.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/** A content loader's or fragment's kind, and its end. */
public interface Lifecycle2 {

    ContentType getType();

    void onDestroy();
}
