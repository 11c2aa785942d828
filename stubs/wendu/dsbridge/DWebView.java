/* Stand-in for DSBridge (wendu.dsbridge): not the library's code; only the members this app calls, written from its callers. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView whose page can call methods of Java objects registered with {@link #addJavascriptObject}.
 *
 * <p>Wire format of this stand-in (its own, not the real library's): the page calls
 * {@code window.DWebViewBridge.call("namespace.method", argsJson)}, where argsJson is a JSON object with the
 * argument under {@code "data"} and, for asynchronous methods, the name of a global JS function under
 * {@code "callback"}. The target is the public {@link JavascriptInterface} method of that name taking
 * {@code (arg)} (synchronous: its return value is answered as {@code {"code":0,"data":value}}) or
 * {@code (arg, CompletionHandler)} (asynchronous: answered {@code {"code":0}}; each
 * {@link CompletionHandler#setProgressData} / {@link CompletionHandler#complete} calls
 * {@code callback({"data":value,"complete":false|true})} in the page). Errors answer {@code {"code":-1,"message":...}}.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "DWebViewBridge";

    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        super.addJavascriptInterface(this, BRIDGE_NAME);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(this, BRIDGE_NAME);
    }

    /** Makes the object's JS-callable methods reachable as "namespace.method" (a null namespace means none: "method"). */
    public void addJavascriptObject(Object object, String namespace) {
        String key = namespace == null ? "" : namespace;
        if (object == null) {
            javascriptObjects.remove(key);
        } else {
            javascriptObjects.put(key, object);
        }
    }

    /** Runs the script in the page, on the main thread, ignoring its result. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** The entry the page calls: finds the named method of the registered object and invokes it. */
    @JavascriptInterface
    public String call(String methodName, String argsJson) {
        try {
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = javascriptObjects.get(namespace);
            if (target == null) {
                return error("no Java object registered for namespace \"" + namespace + "\"");
            }
            JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            Object data = args.opt("data");
            String callback = args.isNull("callback") ? null : args.optString("callback");

            Method async = findMethod(target.getClass(), name, true);
            if (async != null) {
                async.invoke(target, toParameter(async.getParameterTypes()[0], data), new PageCompletionHandler(callback));
                return new JSONObject().put("code", 0).toString();
            }
            Method sync = findMethod(target.getClass(), name, false);
            if (sync == null) {
                return error("no @JavascriptInterface method \"" + name + "\" in " + target.getClass().getName());
            }
            Object result = sync.invoke(target, toParameter(sync.getParameterTypes()[0], data));
            return new JSONObject().put("code", 0).put("data", result == null ? JSONObject.NULL : JSONObject.wrap(result)).toString();
        } catch (InvocationTargetException e) {
            return error(String.valueOf(e.getCause()));
        } catch (JSONException | IllegalAccessException | IllegalArgumentException e) {
            return error(String.valueOf(e));
        }
    }

    private static Method findMethod(Class<?> type, String name, boolean async) {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (async ? parameters.length == 2 && parameters[1] == CompletionHandler.class : parameters.length == 1) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    /** The JSON argument as the method's parameter type. */
    private static Object toParameter(Class<?> type, Object data) throws JSONException {
        if (data == null || data == JSONObject.NULL) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("null argument for " + type.getName());
            }
            return null;
        }
        if (type.isInstance(data)) {
            return data;
        }
        if (type == String.class) {
            return data.toString();
        }
        if (type == JSONObject.class && data instanceof String) {
            return new JSONObject((String) data);
        }
        if (type == JSONArray.class && data instanceof String) {
            return new JSONArray((String) data);
        }
        throw new IllegalArgumentException(data.getClass().getName() + " argument for " + type.getName());
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("code", -1).put("message", message).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    /** Sends the Java side's results to the page's callback function. */
    private final class PageCompletionHandler implements CompletionHandler<Object> {

        private final String callback;
        private boolean completed;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public synchronized void complete(Object retValue) {
            if (!completed) {
                completed = true;
                send(retValue, true);
            }
        }

        @Override
        public synchronized void setProgressData(Object value) {
            if (!completed) {
                send(value, false);
            }
        }

        private void send(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject message = new JSONObject()
                        .put("data", value == null ? JSONObject.NULL : JSONObject.wrap(value))
                        .put("complete", complete);
                String function = "window[" + JSONObject.quote(callback) + "]";
                String script = "if (typeof " + function + " === 'function') { " + function + "(" + message + "); }";
                if (complete) {
                    script += " delete " + function + ";";
                }
                evaluateJavascript(script);
            } catch (JSONException ignored) {
                // a value JSON cannot hold is not sent
            }
        }
    }
}
