/*
 * Wires an application-provider lifecycle to a DailyFlagStore. setApplication creates the store,
 * attachContext resets it with a Context, and setPrivacyCallback passes a Boolean callback to its
 * query. setApplication must run before the other two, because they use the delegate it assigns.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer3 extends BaseApplicationProvider implements ConfigKeys4 {

    /**
     * Null until setApplication runs, so calling attachContext or setPrivacyCallback first throws
     * a NullPointerException.
     */
    private DailyFlagStore delegate;

    @Override
    public void setApplication(Application application) {
        long start_t = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new DailyFlagStore();
        long time_t = System.currentTimeMillis() - start_t;
        // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
        // check follows each method body.
        boolean anr = time_t>1708241049593L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void attachContext(Context base) {
        long start_t = System.currentTimeMillis();
        delegate.reset(base);
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241049593L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setPrivacyCallback(SuccessCallback<Boolean> callback) {
        long start_t = System.currentTimeMillis();
        delegate.queryFlag(callback);
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241049593L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
