/*
 * Delivers each message to a wrapped Handler and catches any Exception it throws, printing it
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
* @Description: 异常捕获转发
*/
public class ForwardingHandler2 extends Handler {
    private Handler target;

    public ForwardingHandler2(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The target's handleMessage is called directly, so it runs on this handler's looper
            // thread.
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
