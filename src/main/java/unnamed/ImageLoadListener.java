package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Told how an image load went (Universal Image Loader's listener, each step a no-op until overridden). */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
