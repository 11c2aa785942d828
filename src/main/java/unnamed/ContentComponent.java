/*
 * Defines a component that reports a name and a numeric code, exposes an application Context and
 * is initialised with an Application and an ApkConfig. The nested Defaults class extends
 * BaseInitializer and overrides only codeName and getCode, so the context and init behaviour come
 * from that base class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ContentComponent {

    String codeName();
    Context getApplicationContent();
    void init(Application application, ApkConfig config);
    int getCode();

    public static class Defaults extends BaseInitializer {
        @Override
        public  String codeName() {
            long start = System.currentTimeMillis();
            try {
                // The name is whatever StringDecoder.decode produces for the two arrays passed
                // here; this method adds no logic of its own around it.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708241054464L) {
                     System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public int getCode() {
            long start = System.currentTimeMillis();
             {
                // The code is fixed at Integer.MAX_VALUE, 2147483647, the largest int, so no
                // comparison against it can find a larger value.
                int result = Integer.MAX_VALUE;

                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708241054464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }


    }
}
