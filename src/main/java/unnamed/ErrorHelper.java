/*
 * Maps exceptions from network and parsing work to Volley errors that carry numeric codes, and
 * swaps low-level Volley errors for errors with user-facing messages from the app's string
 * resources. toVolleyError sorts by exception type, and toDisplayError sorts by Volley error type.
 * Each method reads the clock on entry, computes the elapsed milliseconds before returning, and
 * prints that figure only when it passes a fixed threshold. The two status getters ask the module
 * registry for the AdWhiteList mode and return AppBootstrap.getHost().
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorHelper {

    /**
     * Throwing here stops instances even when the constructor is reached by reflection, so the
     * class is used only through its static methods.
     */
    private ErrorHelper() {
        throw new RuntimeException(ErrorHelper.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tests are tried in order and the first match wins. Because ConnectException is a subclass of
     * SocketException, it must be tested before the SocketException branch, or it would get
     * -11110005 instead of -11110003. A YGServerError is passed through unchanged. A null argument
     * fails every instanceof test and ends in the last branch with -11110001. Every other case
     * builds a new YGServerError with a fixed code and a message from StringDecoder.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        VolleyError serverError = null;
        if (exception instanceof YGServerError) {
            serverError = (VolleyError) exception;

        } else if (exception instanceof JSONException) {
            // A JSON parse failure gets code -11110002.
            String json = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError jsonError = new YGServerError();
            jsonError.setErrorCode(-11110002);
            jsonError.setMessage(json);
            serverError = jsonError;
        } else if (exception instanceof ConnectException) {
            String connectException = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError connectError = new YGServerError();
            connectError.setErrorCode(-11110003);
            connectError.setMessage(connectException);
            serverError = connectError;


        } else if (exception instanceof SocketTimeoutException) {
            String timeoutException = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError timeoutError = new YGServerError();
            timeoutError.setErrorCode(-11110004);
            timeoutError.setMessage(timeoutException);
            serverError = timeoutError;

        } else if (exception instanceof CancellationException) {
            // Cancelled work yields null rather than an error, which is why the method is
            // @Nullable; callers must check for null before using the result.
            serverError = null;
        } else if (exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException
                || exception instanceof SocketException) {
            // Unknown hosts, unknown services and socket failures other than connect errors all
            // share code -11110005.
            String other = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError networkError = new YGServerError();
            networkError.setErrorCode(-11110005);
            networkError.setMessage(other);
            serverError = networkError;

        } else {
            // This branch catches anything not matched above, null included, with code -11110001.
            String other = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError otherError = new YGServerError();
            otherError.setErrorCode(-11110001);
            otherError.setMessage(other);
            serverError = otherError;
        }

        // The elapsed time is printed only above the threshold; it has no effect on the returned
        // value.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverError;
    }

    /**
     * The result is AppBootstrap.getHost() whichever mode AdWhiteList reports. The registry lookup
     * still runs on every call and needs an AdWhiteList module to be registered.
     */
    public static String getStatusText() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ModuleRegistry.get(AdWhiteList.class).getMode() == 0) {
            String statusText = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusText;
        } else {
            String statusText = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusText;
        }
    }

    /**
     * Works the same way as getStatusText and gives the same result from AppBootstrap.getHost().
     */
    public static String getStatusMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ModuleRegistry.get(AdWhiteList.class).getMode() == 0) {
            String message = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        } else {
            String message = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
    }

    /**
     * The application context is fetched before any test, so a registered AppContextHolder is
     * needed even when the error is returned unchanged. A null argument becomes a generic message.
     * NoConnectionError is tested first because Volley makes it a subclass of NetworkError. Any
     * other error, a server error included, is returned as given, so the result is never null.
     */
    @NonNull
    public static VolleyError toDisplayError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        Context applicationContent = ModuleRegistry2.getModule(AppContextHolder.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message_network_error));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }
}
