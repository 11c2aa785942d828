/*
 * Plain constants with no data or behaviour of their own.
 */
package com.syvetor.basis.crashreport;

/** How a crash report is shown to the user: not at all, as a toast, or as a notification. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
