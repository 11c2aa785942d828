/*
 * One page of the debug panel, created only through the two newDebugModel factories. Each page
 * gets an id that is unique across the process, and its items are collected in order with the
 * chainable appendItem.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试面板的一页：标题与若干项（开关、输入、按钮），或一个点开即执行的动作
 */
public class DebugModel {

    /**
     * Shared by all pages, so ids stay unique even across threads. Counting starts at 1, so no
     * page ever has id 0.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id;
    private final Context context;
    private final String title;
    /**
     * Null for a page built with the two-argument factory.
     */
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        this.id = NEXT_ID.getAndIncrement();
        this.context = context;
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** What a tap on the page runs; null for a page of items. */
    public Runnable getAction() {
        return action;
    }

    /** The page's items, in the order they were appended (what the panel lists). */
    public List<DebugModelItem> getItems() {
        // Returns the live list rather than a copy, so changes made through it change the page.
        return items;
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are dropped without error. Returning this lets calls chain, as in
        // newDebugModel(ctx, t).appendItem(a).appendItem(b).
        if (item != null) {
            items.add(item);
        }
        return this;
    }
}
