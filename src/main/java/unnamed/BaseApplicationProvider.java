/*
 * Holds the Application handed in through setApplication and returns that same object from both
 * getters, an Application being a Context. Each method also times itself and prints the duration
 * only past a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationProvider implements BaseInnerBuy {

    public Application application;


    /**
     * Marked CallSuper: an override that skips this call leaves the field null, and both final
     * getters then return null.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long jStartTime = System.currentTimeMillis();
        this.application = application;

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long jStartTime = System.currentTimeMillis();
        Application application = this.application;

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the stored Application object itself, not a separate context.
     */
    @Override
    public final Context getApplicationContext() {
        long jStartTime = System.currentTimeMillis();
        Application application = this.application;

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
}
