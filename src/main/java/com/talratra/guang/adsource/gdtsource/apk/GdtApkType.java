/*
 * Holds only the nested Type enum, which names what happens to an ad's app; the outer class has no
 * members.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What the GDT download dialog does with an ad's app: install it, open it, or there is no app.
 */
public class GdtApkType {
    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
