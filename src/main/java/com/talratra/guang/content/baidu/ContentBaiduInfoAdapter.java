/*
 * ListView adapter over its own copy of the content items, with two row kinds. TextHolder items
 * become ad rows (ContentBaiduInfoItemXmView) and all other items become info rows. The
 * item-remove listener is handed to each ad row when that row is bound, so a listener set later
 * reaches only rows bound after that.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.ContentItemWrapper;
import unnamed.TextHolder;

/**
 * 百度资讯列表: 资讯条目用 ContentBaiduInfoItemBaiduView, 插入的广告条目用 ContentBaiduInfoItemXmView
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentInfo> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemoveListener mItemRemoveListener;

    /**
     * Copies the list, so later changes to the caller's list don't reach the adapter, and null
     * gives an empty list. Observers are not notified here, so a list on screen shows the new rows
     * only after notifyDataSetChanged.
     */
    public void setData(List<ContentInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setItemRemoveListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        mItemRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids don't stay with an item across setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value that getItemViewType returns, which are 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided only by the item's class; ListView recycles a row only for items of the same
        // type.
        return getItem(position) instanceof TextHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = getItem(position);
        if (getItemViewType(position) == TYPE_AD) {
            // A recycled view is reused only if it is already an ad row; otherwise a new one is
            // built.
            ContentBaiduInfoItemXmView adView = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView
                    : new ContentBaiduInfoItemXmView(parent.getContext());
            adView.setListener(mItemRemoveListener);
            adView.showAdItem((TextHolder) item);
            return adView;
        }
        ContentBaiduInfoItemBaiduView infoView = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView
                : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof ContentItemWrapper) {
            // Items that are not a ContentItemWrapper get the row with no new data bound.
            infoView.bindData((ContentItemWrapper) item);
        }
        return infoView;
    }
}
