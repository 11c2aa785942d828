/*
 * Declares how a module is handed the Application and how it reads it back, as an Application or
 * as a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** A module of the app that is handed the Application when the module registry starts it. */
public interface BaseInnerBuy {

    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();
}
