/*
 * Keeps custom images in a disk LRU cache and looks up their URLs. It also supplies a Glide
 * listener that cross-fades loaded drawables. cacheImage writes the URL at index 0, the hash at 1
 * and the label at 2, then has Glide download the file. The constructor publishes the cache to
 * ImageDiskCacheHolder, and getCachedImageUrl reads index 0 back through that static reference, so
 * lookups return an empty string until a manager exists.
 */
package app.customimage

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.prefs.PreferenceStore
import app.ui.helpers.toStringOrEmpty
import cache.DiskLruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.CustomImage
import com.bumptech.glide.load.DataSource as ImageDataSource
import com.bumptech.glide.request.RequestListener as ImageRequestListener
import logging.Logger
import com.bumptech.glide.signature.ObjectKey as HashKey
import com.bumptech.glide.request.target.Target as ImageTarget
import com.bumptech.glide.request.transition.Transition as DrawableTransition
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as FadeFactory
import com.bumptech.glide.RequestBuilder as ImageRequest
import com.bumptech.glide.RequestManager as ImageRequests
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutionException

class ImageCacheManager(
    @JvmField val context: Context,
    diskLruCache: DiskLruCache,
    sharedPreferencesHelper: PreferenceStore
) {
    @JvmField
    val diskCache: DiskLruCache = diskLruCache

    @JvmField
    val prefsHelper: PreferenceStore = sharedPreferencesHelper

    /**
     * Each new manager replaces the static reference, so getCachedImageUrl reads the cache of the
     * most recently constructed manager.
     */
    init {
        // Shared with the static URL lookup in ImageUrls
        ImageDiskCacheHolder.staticDiskLruCache = diskLruCache
    }

    /**
     * Cache an image
     * @param editor DiskLruCache.Editor used to store the current value in cache
     * @param customImage The image to be cached
     */
    fun cacheImage(editor: DiskLruCache.Editor, customImage: CustomImage) {
        // The entry is committed before the download starts, so a failed download still leaves the
        // hash stored, and the preload observer then finds a matching hash and opens no new edit.
        // A null hash throws NullPointerException after the commit, which none of these catches
        // handle.
        try {
            editor.set(0, customImage.url)
            editor.set(1, customImage.hash)
            editor.set(2, customImage.label)
            editor.commit()
            val requests = Glide.with(context) as ImageRequests
            val glideRequest = requests
                .downloadOnly()
                .load(customImage.url) as ImageRequest<File>
            // The hash is the Glide signature, so a changed hash forces a fresh download even for
            // the same URL. submit().get() blocks until the download ends, so this must not run on
            // the main thread, and download failures arrive as ExecutionException.
            glideRequest.signature(HashKey(customImage.hash!!)).submit().get()
        } catch (e: IOException) {
            e.printStackTrace()
            AppLogger.logException(e)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            AppLogger.logException(e)
        } catch (e: ExecutionException) {
            e.printStackTrace()
            AppLogger.logException(e)
        }
    }

    object ImageUrls {
        /**
         * Returns an empty string when the uuid is null or empty, no cache is published, the key
         * is absent, or reading throws IOException.
         */
        @JvmStatic
        fun getCachedImageUrl(uuid: String?): String {
            Logger.tag("IMAGE").debug("getImageURL() called with: uuid = [%s]", uuid)
            var imageURL = ""
            if (!uuid.isNullOrEmpty()) {
                try {
                    val cache = ImageDiskCacheHolder.staticDiskLruCache ?: return ""
                    // Lowercasing with Locale.ROOT matches how the preload observer stores keys,
                    // so AB12 and ab12 find one entry; use closes the snapshot.
                    cache.get(uuid.lowercase(Locale.ROOT)).use { value ->
                        imageURL = (if (value != null) DiskLruCache.streamToString(value.streams[0]) else null)
                            .toStringOrEmpty()
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    Logger.tag("IMAGE").error(exception)
                    AppLogger.logException(exception)
                }
            }
            Logger.tag("IMAGE").debug("imageURL: $imageURL")
            return imageURL
        }

        class CustomImageLoadListener(@JvmField val imageView: ImageView) : ImageRequestListener<Drawable> {
            @JvmField
            val tag: String? = null

            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: ImageTarget<Drawable>, isFirstResource: Boolean
            ): Boolean {
                if (e != null) {
                    e.logRootCauses("Glide Exception")
                }
                e?.let { Logger.logFailure(it) }
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any,
                target: ImageTarget<Drawable>, dataSource: ImageDataSource,
                isFirstResource: Boolean
            ): Boolean {
                val drawable: Drawable = resource
                imageView.setTag(R.id.load_in_flight, false)
                // While tag is null, DATA_DISK_CACHE replaces the real source, so the factory
                // builds a cross-fade even for a memory-cache hit, which would otherwise get no
                // transition.
                val transition: DrawableTransition<Drawable> = if (tag == null) {
                    ImageCacheManager.FADE_FACTORY.build(ImageDataSource.DATA_DISK_CACHE, isFirstResource)!!
                } else {
                    ImageCacheManager.FADE_FACTORY.build(dataSource, isFirstResource)!!
                }
                // The target must be a ViewAdapter or the cast throws; the returned result tells
                // Glide whether the drawable is already set.
                return transition.transition(drawable, target as DrawableTransition.ViewAdapter)
            }
        }
    }

    companion object {
        @JvmField
        val FADE_FACTORY: FadeFactory = FadeFactory.Builder(300).build()
    }
}
