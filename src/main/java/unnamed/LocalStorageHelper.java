/*
 * Stores and reads back one string through a PrefsStore opened on the application, under a decoded
 * store name and a decoded key. writeValue and readValue build the key the same way, so a read
 * returns the last written value.
 */
package unnamed;

public class LocalStorageHelper {
    /**
     * Created when the helper is constructed, so AppBootstrap must already hold the application at
     * that point.
     */
    private final PrefsStore storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void writeValue(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call overwrites the single stored value; there is only one slot.
        this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049466L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String readValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049466L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return string;
    }
}
