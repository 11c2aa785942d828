/*
 * The six name getters resolve downward: getServiceName calls getModuleTag, which calls
 * getApiName, and the four URL getters return getServiceName. Overriding getApiName therefore
 * changes all six results, while overriding getServiceName bypasses the two methods below it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * A client of one of the app's server services: sends its Volley requests on the app's request queue
 * (RequestQueues.getAppQueue). A client names its service by overriding one of getServiceName, getModuleTag or
 * getApiName; the service path its URLs are signed with (getUniqueIdentifier, getAppKey, getServicePath, getBaseUrl)
 * is that name.
 */
public class BaseClient {

    protected final Context context;
    protected final RequestQueue requestQueue;

    public BaseClient(Context context) {
        this(context, RequestQueues.getAppQueue());
    }

    protected BaseClient(Context context, RequestQueue requestQueue) {
        // Only the application context is kept, so a client built from an Activity does not keep
        // that Activity alive; a null context throws here.
        this.context = context.getApplicationContext();
        this.requestQueue = requestQueue;
    }

    public String getServiceName() {
        return getModuleTag();
    }

    public String getModuleTag() {
        return getApiName();
    }

    public String getApiName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getUniqueIdentifier() {
        return getServiceName();
    }

    public String getAppKey() {
        return getServiceName();
    }

    public String getServicePath() {
        return getServiceName();
    }

    public String getBaseUrl() {
        return getServiceName();
    }
}
