/*
 * An eager singleton holding a volatile PayCallback and one fixed LottieListener. The listener
 * takes a (state, message) Pair and passes its two parts to PayUtils.postPayResult.
 * getResultListener always returns that same object.
 */
package unnamed;

import android.util.Pair;

import com.airbnb.lottie.LottieListener;

/** Holds the callback of the WeChat payment under way and hands a payment's (state, message) result on to the app. */
public class PayResultHub {

    private static final PayResultHub INSTANCE = new PayResultHub();

    private volatile PayCallback callback;

    private final LottieListener<Pair<Integer, String>> resultListener =
            result -> PayUtils.postPayResult(result.first, result.second);

    public static PayResultHub getInstance() {
        return INSTANCE;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public LottieListener<Pair<Integer, String>> getResultListener() {
        return resultListener;
    }
}
