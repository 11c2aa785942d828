package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HandlerHookToast extends Toast {
    private static Field tnHandlerField;
    private static Field toastTnField;

    static {
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);
            tnHandlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnHandlerField.setAccessible(true);
        } catch (Exception e) {
        }

    }

    public HandlerHookToast(Context context) {
        super(context);
    }

    // Swaps the handler held by the toast's inner object for a ForwardingHandler wrapping it.
    public static void hookHandler(Toast toast) {
        long startTime = System.currentTimeMillis();

        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) tnHandlerField.get(tn);
            tnHandlerField.set(tn, new ToastHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The toast's own handler, wrapped: it hands every message on, and drops the window error a toast throws when it
     * is shown after the window it belongs to went away.
     */
    private static final class ToastHandler extends Handler {
        private final Handler delegate;

        ToastHandler(Handler delegate) {
            super(delegate.getLooper());
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                delegate.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
