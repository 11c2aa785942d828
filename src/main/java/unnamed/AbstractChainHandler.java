/*
 * Implements a chain of responsibility. Each handler holds a reference to the next link and tries
 * its own canHandleLocally check first. Only when that check fails does it pass the same context
 * and slot id down the chain. A chain is built by calling setNextLink on each handler in turn.
 * Calling handle on the head then walks the links until one returns true, or returns false at the
 * end. The concrete methods also time themselves and print only when the elapsed time exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

/**
 * 抽象链处理器
 *
 */
public abstract class AbstractChainHandler implements AdChainLink {

    /**
     * Public and mutable; null marks the end of the chain. A link that leads back to this handler
     * would make handle recurse without end.
     */
    public AdChainLink nextLink;

    @Override
    public void setNextLink(AdChainLink nextLink) {
        long startTime = System.currentTimeMillis();
        this.nextLink = nextLink;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdChainLink getNextLink() {
        long startTime = System.currentTimeMillis();
        AdChainLink nextLink;
        nextLink = this.nextLink;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLink;
    }

    @Override
    public boolean handle(Context context, String slotId) {
        long startTime = System.currentTimeMillis();
        // 首先尝试本地处理
        if (canHandleLocally(context, slotId)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049371L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 如果本地无法处理，传递给下一个链
        if (nextLink != null) {
            // Returns whatever the rest of the chain decides. For example, with A -> B -> C where
            // only C matches, A and B fail locally and C's true comes back through both.
            boolean handled = nextLink.handle(context, slotId);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049371L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049371L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false; // 没有链来处理这个事件
    }

    /**
     * Subclasses decide per slot id; returning true claims the request for this link and ends the
     * walk.
     */
    public abstract boolean canHandleLocally(Context context, String slotId);
}
