/*
 * Holds the Application passed to init so getContext can return its application context from
 * anywhere, and refreshes storage paths during init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static Application application;

    public static void init(Application application) {
        AppContext.application = application;
        ((StorageConstants.StoragePaths) null).refreshPaths(application);
    }

    public static Context getContext() {
        // getContext fails with IllegalStateException until init has been called with an
        // application.
        if (application == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return application.getApplicationContext();
    }

}
