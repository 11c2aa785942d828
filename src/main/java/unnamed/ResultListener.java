package unnamed;

import com.airbnb.lottie.LottieListener;

/** Hands over one result (Lottie's listener type, so a Lottie task takes it). */
public interface ResultListener<T> extends LottieListener<T> {
}
