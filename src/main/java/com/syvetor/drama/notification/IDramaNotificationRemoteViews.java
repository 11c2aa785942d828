/*
 * The three public string fields start empty rather than null. Subclasses pass the package name
 * and layout id straight through to RemoteViews.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanListener;

/** The "continue watching" notification's view: the drama it shows, loaded before it is posted. */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaId = "";
    public String subTitle = "";
    public String internalNote = "";

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Binds the drama to show; the callback is told whether there is one. */
    public abstract void loadDramaItem(BooleanListener<Boolean> callback);
}
