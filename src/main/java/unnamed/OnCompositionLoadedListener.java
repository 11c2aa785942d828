package unnamed;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/** Told when a Lottie composition has loaded (Lottie's listener type, so a Lottie view takes it). */
public interface OnCompositionLoadedListener extends LottieOnCompositionLoadedListener {
}
