/*
 * Shows and hides the soft keyboard through the InputMethodManager that the given Context returns
 * for a service name produced by StringDecoder.decode. hideKeyboardIfActive chains the two steps,
 * so it hides only after isKeyboardActive reports an active input method.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static boolean isKeyboardActive(Context oldContext) {
        InputMethodManager context = (InputMethodManager) oldContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null manager counts as inactive rather than throwing, and isActive reports whether any
        // view currently has the input method's attention.
        return context != null && context.isActive();
    }

    public static void hideKeyboard(Context oldContext, View oldView) {
        InputMethodManager context = (InputMethodManager) oldContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.hideSoftInputFromWindow(oldView.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
         ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(view, 0);
    }

    public static void hideKeyboardIfActive(Context oldContext, View oldView) {
        // Guarding with isKeyboardActive means hideKeyboard is never reached when the service
        // lookup returns null.
        if (isKeyboardActive(oldContext))
            hideKeyboard(oldContext, oldView);
    }
}
