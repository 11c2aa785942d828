/*
 * Shows a permission hint screen after a short delay and withdraws it on request. `showTip`
 * cancels any pending tip, stores the text, and sends a message to a handler on the main looper
 * that fires 500 ms later. When it fires, the handler starts `PermissionTipActivity` with the
 * stored text. `cancelTip` removes the pending message and posts a sticky `TipEvent` on EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {
    /**
     * The only message `what` used; `cancelTip` removes messages by it.
     */
    private final int MSG_SHOW_TIP = 1;
    private Handler tipHandler = new TipHandler(Looper.getMainLooper());
    private String tipText;

    public void showTip(String text) {
        long startMillis = System.currentTimeMillis();
        // Cancelling first means only the latest text can be shown, and a second `showTip` within
        // 500 ms replaces the first.
        cancelTip();
        tipText = text;
        Message message = tipHandler.obtainMessage(MSG_SHOW_TIP);
        // Because of the 500 ms delay, a `cancelTip` called before it ends stops the activity from
        // starting at all.
        tipHandler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long startMillis = System.currentTimeMillis();
        tipHandler.removeMessages(MSG_SHOW_TIP);
        // The event is posted sticky, so a subscriber that registers after this call still
        // receives it.
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startMillis = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context appContext = ConfigManager2.getApplication();
                Intent intent = new Intent();
                // `NEW_TASK` is needed because the start comes from the application context, not
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(appContext, PermissionTipActivity.class);
                // The text is read when the message fires, so it is whatever the most recent
                // `showTip` stored.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getTipText(PermissionTipManager.this));
                appContext.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor used by the inner handler to read the enclosing instance's `tipText`.
     */
    public static String getTipText(PermissionTipManager manager) {
        long startMillis = System.currentTimeMillis();
        String text = manager.tipText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
