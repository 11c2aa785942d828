/*
 * Holds a downloaded file that is set from outside. When handle is called it passes the file's
 * absolute path and the activity to the install helper, but only when both are non-null; otherwise
 * handle does nothing.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.AppHelper;

/** Installs a downloaded package once its download ends (DownloadCallback#getCompletionHandler()). */
public class NotificationInstallCreator {

    private File file;

    /** The downloaded package (DownloadManager2 sets it when the download ends). */
    public void setFile(File file) {
        this.file = file;
    }

    /** Starts the install of the downloaded package from the given activity; nothing before a download ended. */
    public void handle(Activity activity) {
        if (file != null && activity != null) {
            AppHelper.installApk(file.getAbsolutePath(), activity);
        }
    }
}
