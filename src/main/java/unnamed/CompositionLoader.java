package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.zip.ZipInputStream;

/** Loads Lottie compositions: Lottie's LottieCompositionFactory under the name the media loader uses. */
public class CompositionLoader {

    public static LottieTask<LottieComposition> fromZipStream(ZipInputStream inputStream, String cacheKey) {
        return LottieCompositionFactory.fromZipStream(inputStream, cacheKey);
    }

    public static LottieTask<LottieComposition> fromUrl(Context context, String url) {
        return LottieCompositionFactory.fromUrl(context, url);
    }

    public static LottieResult<LottieComposition> fromUrlSync(Context context, String url) {
        return LottieCompositionFactory.fromUrlSync(context, url);
    }
}
