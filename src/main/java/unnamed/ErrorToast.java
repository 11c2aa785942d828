/*
 * Shows a short toast for a failed load, picks its text from the kind of exception, and returns
 * whether that exception was a Volley error. showErrorToast does all the work, and the two
 * wrappers pass no caller text, so only the built-in texts appear through them. When called from a
 * thread other than the main one, the toast is posted through MainThreadExecutor instead of being
 * made in place.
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
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 展示提示，加载异常专用
 */
public class ErrorToast {

    /**
     * 本函数为加载错误展示，context不为空时总是会弹出文字提示框
     *
     * @param context           context
     * @param e                 Exception
     * @param defaultErrorInfo  非Volley异常时展示的文字，为空时使用内置默认文字
     * @return isVolleyError    是否属于Volley报错，未细分各种异常原因，仅告知是否为网络异常
     */
    public static boolean showErrorToast(Context context, Exception e, String defaultErrorInfo){
        // Without a context no toast can be made, so this returns false even when e is a
        // VolleyError.
        if (context == null) {
            return false;
        }

        boolean isVolleyError = false;
        String errorInfo = defaultErrorInfo;
        // The caller's defaultErrorInfo survives only for non-Volley exceptions. Every VolleyError
        // replaces it, and the first matching branch below decides the text.
        if (e != null && e instanceof VolleyError) {
            isVolleyError = true;
            if (e instanceof StarbabaServerError) {
                // A null or blank server message is still caught by the fallback below.
                errorInfo = ((StarbabaServerError) e).getMessage();
            } else if (e instanceof TimeoutError){
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof  ServerError){
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError){
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError){
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError){
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Catch-all text for any other VolleyError subtype.
                errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Whitespace-only text counts as empty, so "  " trims to "" and also gets the fallback.
        // This covers the null text passed by both wrappers.
        if (errorInfo == null || TextUtils.isEmpty(errorInfo.trim())) {
            errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Final copy so the anonymous Runnable below can capture it.
        final String message = errorInfo;
        // A background thread without a looper gets null here, which is not the main looper, so
        // its toast is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // The result reflects only the exception type. On a background thread the toast appears
        // after this returns.
        return isVolleyError;
    }

    /**
        本函数为加载错误展示，请注意总是会弹出文字提示框
     *
     * @param context   context
     * @param object    Object
     *
     * @return          在VolleyError的情况下，返回true
     */
    public static boolean showErrorFromObject(Context context, Object object) {
        // A non-Exception object, such as a String, becomes null, so the built-in text is shown
        // and false is returned.
        Exception exceptionObj = null;
        if (object != null && object instanceof Exception) {
            exceptionObj = (Exception)object;
        }
        return showErrorToast(context, exceptionObj, null);
    }

    /**
     * 本函数为加载结果出现异常的，必须弹出提示框的场景
     * @param context  context
     * @param exception  exception
     *
     * @return 在VolleyError的情况下，返回true
     */
    public static boolean showException(Context context, Exception exception) {
        return showErrorToast(context, exception, null);
    }

}
