/*
 * Stores the application and config passed to init and runs a one-time initialization through
 * checkInit. init only saves the two values, and checkInit passes them to nativeInit the first
 * time. A true result is cached in mInit, so later calls return true at once. Here nativeInit
 * returns false, so unless a subclass overrides it, each checkInit call tries again and reports
 * false. Subclasses that override init must call super so the fields are set before checkInit
 * runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseInitializer implements ContentComponent {
    public Application mApplication;
    public ApkConfig mContentParams;
    /**
     * In this class it is assigned only from nativeInit's result. Once true, it short-circuits
     * every later checkInit call.
     */
    public boolean mInit;

    @Override
    @CallSuper
    public void init(Application application, ApkConfig params) {
        long startTime = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = params;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mApplication;
    }

    /**
     * If init has not been called yet, nativeInit receives null for both arguments.
     */
    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        if (mInit) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Overwritten on each attempt, so a false result leaves mInit false and the next call
        // retries.
        mInit = nativeInit(mApplication, mContentParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mInit;
    }

    public boolean nativeInit(Application application, ApkConfig params) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
