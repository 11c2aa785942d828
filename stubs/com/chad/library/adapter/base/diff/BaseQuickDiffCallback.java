/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): not the library's code; only the members this app calls, written from its callers. */
package com.chad.library.adapter.base.diff;

import java.util.List;

/** The new item list plus the item comparisons BaseQuickAdapter.setNewDiffData uses to diff it against the old one. */
public abstract class BaseQuickDiffCallback<T> {

    private final List<T> newList;

    public BaseQuickDiffCallback(List<T> newList) {
        this.newList = newList;
    }

    public List<T> getNewList() {
        return newList;
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
