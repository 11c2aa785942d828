/*
 * Turns a failure into a short on-screen message. A Volley error picks its message by subtype;
 * anything else falls back to the caller's tips or a generic network-error string. The toast is
 * shown directly on the main thread, or posted there from any other thread. Both wrappers pass
 * null tips, so through them only Volley-derived or generic text reaches the user.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToastHelper {

    /**
     * Returns true only when the error is a VolleyError whose message was chosen here. A null
     * context returns false and shows nothing.
     */
    public static boolean showErrorToast(final Context context, Exception error, String tips) {
        if (context == null) {
            return false;
        }
        boolean isHandle = false;
        if (error != null && error instanceof VolleyError) {
            if (error instanceof YGServerError) {
                // The server error's own message is used; if it is null or blank, the check below
                // replaces it with the generic text.
                tips = ((YGServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                tips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                tips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                tips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                // Auth failures and any unlisted Volley subtype share the generic network-error
                // text with NetworkError.
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            }
            isHandle = true;
        }

        // Blank or whitespace-only tips, whether from the caller or from the error, fall back to
        // the generic text, so a non-null context always gets a toast with some message.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.yg_sdk_net_work_error);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.createToast(context, tips, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local so the anonymous Runnable can capture it.
            final String finalTips = tips;
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.createToast(context, finalTips, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Reports classification only; off the main thread the toast is merely posted, so it may
        // not have appeared yet.
        return isHandle;
    }

    public static boolean showErrorFromObject(Context context, Object data) {
        Exception error = null;
        // Data that is not an Exception becomes a null error, so the generic text is shown and
        // false is returned.
        if (data != null && data instanceof Exception) {
            error = (Exception) data;
        }
        return showErrorToast(context, error, null);
    }

    public static boolean showError(Context context, Exception error) {
        return showErrorToast(context, error, null);
    }

}
