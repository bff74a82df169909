package app.customimage

import org.greenrobot.eventbus.EventBus as MessageBus
import cache.DiskLruCache
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.CustomImage
import events.CustomImagePreloadEvent
import io.reactivex.disposables.Disposable
import logging.Logger
import io.reactivex.Observer as StreamObserver
import java.io.IOException
import java.util.Locale

class CustomImagePreloadObserver(@JvmField val imageCacheManager: ImageCacheManager) :
    StreamObserver<CustomImage> {

    override fun onSubscribe(disposable: Disposable) {
        // Do Nothing
    }

    /**
     * Checks the cache for the current image and if it is not in cache or does not match the new
     * image store the new images in cache.
     *
     * @param customImage the image to check against the cache
     */
    override fun onNext(customImage: CustomImage) {
        val manager: ImageCacheManager = imageCacheManager
        val cache: DiskLruCache = manager.diskCache
        // Lowercased with Locale.ROOT so it matches the lookup key in ImageUrls.getCachedImageUrl.
        val uuid: String? = customImage.uuid?.lowercase(Locale.ROOT)
        try {
            cache.get(uuid).use { snapshot ->
                if (snapshot == null) {
                    // There is no entry yet, so the image is cached with nothing to compare
                    // against.
                    val editor: DiskLruCache.Editor = cache.edit(-1L, uuid)
                    manager.cacheImage(editor, customImage)
                } else if (DiskLruCache.streamToString(snapshot.streams[1]) != customImage.hash) {
                    // Reuses the snapshot's sequence number and key. The image is only rewritten,
                    // and an edit only opened, when the stored hash differs from the new hash.
                    val editor: DiskLruCache.Editor = cache.edit(snapshot.sequenceNumber, snapshot.key)
                    manager.cacheImage(editor, customImage)
                }
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            AppLogger.logException(exception)
        }
    }

    override fun onError(throwable: Throwable) {
        Logger.logError(throwable)
    }

    override fun onComplete() {
        Logger.log("Initial Custom Preload Finished")
        // Both preferences are written before the event is posted, so listeners see the completion
        // time and flag already set.
        val updateDate: Long = System.currentTimeMillis()
        imageCacheManager.prefsHelper.writeLong(
            "com.alvolio.custom_image_update",
            updateDate
        )
        imageCacheManager.prefsHelper.writeBoolean(
            "com.alvolio.custom_image_complete",
            true
        )
        MessageBus.getDefault().post(CustomImagePreloadEvent())
    }
}
