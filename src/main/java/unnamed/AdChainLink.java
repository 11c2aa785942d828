/*
 * Links are joined through setNextLink, and handle decides for a slot id whether to pass it on.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链的一环：处理了返回 true，否则交给下一环
 */
public interface AdChainLink {

    void setNextLink(AdChainLink nextLink);

    AdChainLink getNextLink();

    boolean handle(Context context, String slotId);
}
