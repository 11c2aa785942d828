/*
 * A do-nothing ad source built on AdLoaderBase. It is paused when constructed, and its load
 * request performs no work. It reports no ad type as supported yet answers true to canLoad for
 * every type, and it takes its source name from StringDecoder.
 */
package unnamed;

import android.content.Context;

public class DefaultAdConfig extends AdLoaderBase {

    public DefaultAdConfig() {
        // Runs the inherited pause() before any caller can use the instance.
        pause();
    }

    @Override
    public void doLoad(Context context, AdConfig2 request) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSourceName() {
        // The name is decoded again on each call rather than stored in a field.
        long startTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    @Override
    public boolean canLoad(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
