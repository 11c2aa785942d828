/*
 * A Dialog that holds the TextCallback given to setListener; each call replaces the previous
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
    /**
     * Null until setListener is called.
     */
    private TextCallback listener;

    public interface TextCallback {
        void onResult(String text);
    }

    /**
     * The text argument is not stored or passed on.
     */
    public CustomDialog(Context context, String text) {
        super(context);
    }

    public void setListener(TextCallback listener) {
        long start_t = System.currentTimeMillis();
        this.listener = listener;
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241050065L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
