/*
 * Hosts the ad view for TextHolder entries inside one list row, caching an AdViewHolder per entry
 * in itemViews so showing the same entry again reuses its holder. showAdItem finds or creates the
 * holder, hides every other child and asks the holder to load again. release frees every cached
 * holder and drops the map and the listener; the fragment calls it from onDestroy.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdViewHolder;
import unnamed.ContentInfo;
import unnamed.StringDecoder;
import unnamed.TextHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Keyed by the entry object, so lookups depend on the entry's equals and hashCode; holders
     * build up as the row shows different entries, until release.
     */
    private Map<ContentInfo, AdViewHolder> itemViews = new HashMap<>();
    /**
     * Copied into each holder when it is created.
     */
    private ItemRemoveListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showAdItem(TextHolder data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (data == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241048868L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AdViewHolder holder = itemViews.get(data);
        if (holder == null) {
            holder = new AdViewHolder(this, data);
            holder.setListener(listener);
            itemViews.put(data, holder);
        }
        View adView = holder.getAdView();
        // Every child except the holder's ad view is set to INVISIBLE, which keeps its layout
        // space, unlike GONE; the ad view's own visibility is not changed here.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if ((adView != child) && child != null && child.getVisibility() != View.INVISIBLE) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every call, including when a cached holder is reused.
        holder.retryLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048868L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setListener(ItemRemoveListener l) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only holders created after this call receive the new listener; existing holders keep the
        // one they were given.
        this.listener = l;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048868L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (itemViews != null) {
            Set<ContentInfo> contentInfos = itemViews.keySet();
            for (ContentInfo info : contentInfos) {
                AdViewHolder holder = itemViews.get(info);
                if (holder != null) {
                    holder.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        listener = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048868L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Callback an ad row uses to ask for its entry's removal; the fragment removes only TextHolder
     * entries and refreshes the adapter.
     */
    public interface ItemRemoveListener {
        void onItemRemove(ContentInfo data);

    }

}
