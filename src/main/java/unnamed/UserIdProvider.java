/*
 * Supplies the application context, taken from a module registered in ModuleRegistry2, and a
 * device id that persists across calls. On the first call the id is generated from a random UUID
 * and stored in a PrefsStore; later calls read the stored value back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class UserIdProvider {
    private UserIdProvider() {
        // Instantiation always throws, so this class is only used through its static methods.
        throw new RuntimeException(UserIdProvider.class.getSimpleName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static Context getContext()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Context applicationContent = ModuleRegistry2.getModule(ContentLoaderProvider.class).getApplicationContent();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054492L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }
    public static String getDeviceId(){
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(getContext(),lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        String key = prefsStore.getString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // An empty or missing stored value triggers generation. The generated value keeps the
        // first 16 characters of the UUID text after the replace call, and is saved so later calls
        // return the same id.
        if(TextUtils.isEmpty(key)){
            key = UUID.randomUUID().toString().replace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), "").substring(0, 16);
            prefsStore.putString(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),key);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054492L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
