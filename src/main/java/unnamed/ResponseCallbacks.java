package unnamed;

import com.android.volley.VolleyError;

public interface ResponseCallbacks {
    interface SuccessCallback<T> {
        void onResponse(T response);

        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    interface ErrorListener {
        void onError(VolleyError error);
    }

    interface ErrorCallback extends ErrorListener {
        void onErrorResponse(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }
}
