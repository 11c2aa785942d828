/*
 * Supplies startup values through BaseApplicationProvider and StartupModule. Both priority getters
 * return -1, and loadWithCallback hands a decoded string to the callback. getCurrentCity reads the
 * city from the user info held by the UserService found in ModuleRegistry, and setApplication
 * passes the application up to the parent. No fields are kept here, so any state lives in the
 * parent or the registry. Each method also measures how long it takes and prints that time with a
 * decoded suffix once it passes a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppInitModule extends BaseApplicationProvider implements StartupModule {
    @Override
    public int getDefaultPriority(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049430L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return -1;
    }

    @Override
    public int getFallbackValue(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049430L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return -1;
    }

    @Override
    public void loadWithCallback(Context context, BidCallback<Boolean> bidCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is skipped, so callers may pass none. When one is given, the result is
        // delivered on the calling thread before this method returns.
        if (bidCallback != null) {
            bidCallback.onResult(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049430L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getCurrentCity() {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup result is dereferenced directly, so UserService must be registered in
        // ModuleRegistry before this runs. Only the user info itself is allowed to be null.
        UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
        if (userInfo != null) {
            String city = userInfo.getCurrentCity();
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1708241049430L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return city;
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049430L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Without user info there is no city, so callers must handle a null return.
        return null;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent keeps the application; this override only adds timing around the call.
        super.setApplication(application);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049430L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
