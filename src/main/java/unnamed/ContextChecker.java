/*
 * Chain handler whose canHandleLocally check returns false for every context and key, after timing
 * an empty interval against a fixed constant.
 */
package unnamed;

import android.content.Context;

public class ContextChecker extends AbstractChainHandler{
    @Override
    public boolean canHandleLocally(Context context, String key){
        long timestamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049372L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }
}
