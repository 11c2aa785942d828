/*
 * Loads an image from a URL into an ImageView with Glide, then keeps a downscaled, blurred copy of
 * that bitmap in memory keyed by the URL's hash code. loadBlurred passes each decoded bitmap to
 * cacheBitmap. cacheBitmap skips keys that are already cached or being worked on, marks the key as
 * in progress and posts the scale-and-blur work through MainThreadExecutor. showCached later puts
 * the stored result on a view, so it finds something only after that work has finished for the
 * same URL.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * radius is handed unchanged to ImageUtils.renderScriptBlur; scale multiplies both bitmap
 * dimensions before the blur, so values below 1 blur a smaller image.
 */
class BlurredBitmapCache(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) private val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) private val scale: Float,
) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Keyed by url.hashCode() rather than the URL string, as is processingUrls, so every lookup
     * must hash the same URL text.
     */
    private val cacheBitmaps = mutableMapOf<Int, Bitmap>()

    // 记录正在处理的图片，防止重复处理
    private val processingUrls = mutableSetOf<Int>()

    fun getRadius(): Float {
        return radius
    }

    fun getPrefix(): String {
        return TAG
    }

    fun getScale(): Float {
        return scale
    }

    fun clearCache() {
        cacheBitmaps.clear()
    }

    fun loadBlurred(context: Context, view: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's normal target behaviour,
                    // and nothing is cached.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource ?: return false
                    cacheBitmap(resource, url)
                    // Returning false lets Glide still deliver the unblurred bitmap into the view;
                    // caching is only a side effect.
                    return false
                }
            })
            .into(view)
    }

    fun cacheBitmap(bitmap: Bitmap, url: String) {
        // A second call for the same URL while its task is still queued or running returns here.
        if (processingUrls.contains(url.hashCode())) {
            val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            return
        }
        if (cacheBitmaps.containsKey(url.hashCode())) {
            return
        }
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url

        // 标记为正在处理
        processingUrls.add(url.hashCode())

        // The key is marked before the work is posted, so a repeat call made before the task runs
        // is skipped.
        MainThreadExecutor.execute {
            var scaledBitmap = bitmap
            try {
                // Example: a 1080x1920 bitmap with scale 0.25 becomes 270x480.
                val scaledWidth = Math.round(bitmap.getWidth() * scale)
                val scaledHeight = Math.round(bitmap.getHeight() * scale)
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false) ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val blurredBitmap = ImageUtils.renderScriptBlur(scaledBitmap, radius)
            // A null blur result stores nothing, but the in-progress mark is still removed below,
            // so a later call can try again.
            blurredBitmap?.let {
                cacheBitmaps.put(url.hashCode(), it)
            }
            val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            // 移除处理标记
            processingUrls.remove(url.hashCode())
        }
    }

    fun showCached(view: ImageView, url: String) {
        // When nothing is cached for this URL, the view keeps whatever image it already shows.
        cacheBitmaps.get(url.hashCode())?.let {
            view.setImageBitmap(it)
        }
    }
}
