/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): not the library's code; only the members this app calls, written from its callers. */
package com.chad.library.adapter.base.entity;

/** An item that tells which row type it is shown as. */
public interface MultiItemEntity {
    int getItemType();
}
