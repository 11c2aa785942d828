/*
 * Shows the first image URL supplied by a presenter in the given ImageView, through Universal
 * Image Loader's shared instance and AdDownloadManager's display config.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageResponseListener extends AspectRatioHolder {
    private ImageView imageView;

    public ImageResponseListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDataSet(AdPresenter<?> presenter) {
        if (imageView != null) {
            List<String> imageUrls = presenter.getImageUrls();
            // A null view, or a null or empty URL list, leaves the view untouched. Only index 0 is
            // ever displayed.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrls.get(0),imageView, AdDownloadManager.getConfig());
            }
        }
    }

}
