/*
 * Two static helpers: the user id read through the ComponentManager's account service, and a
 * millisecond span converted to whole days.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.TimeUnit;

/** The signed-in user's id (the account service's) and whole days between two times. */
public class AccountInfoProvider {

    public static String getUserId() {
        return ComponentManager.Companion.getInstance().getAccountService().getUserId();
    }

    public static long daysBetween(long fromMillis, long toMillis) {
        // Truncates toward zero, so 36 hours gives 1, and a toMillis 36 hours before fromMillis
        // gives -1.
        return TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis);
    }
}
