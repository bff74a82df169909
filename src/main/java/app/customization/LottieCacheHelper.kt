/*
 * Downloads the Lottie animations of customizations that have not ended into the network cache and
 * finds the cached files again by URL. Cache file names are compared up to their first dot against
 * "lottie_cache_" plus the URL with its non-word characters removed. CustomizationManager uses
 * these lookups to validate a customization and to delete stale files.
 */
package app.customization

import android.content.Context
import app.cache.CacheDirProvider
import app.delivery.CoroutinesDispatcherProvider
import com.airbnb.lottie.L
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.alvolio.customization.CustomizationData
import com.alvolio.util.DateRangeChecker
import java.io.File
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class LottieCacheHelper(
    cacheDirProvider: CacheDirProvider,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val dateCompareUtil: DateRangeChecker,
    private val context: Context
) {

    /**
     * Exposes the injected provider through Lottie's cache-provider type; its cacheDir is the
     * directory every lookup scans.
     */
    val cacheDirProvider: LottieNetworkCacheProvider = cacheDirProvider

    val lottieNetworkCache = L.networkFetcher(context)

    val nonWordRegex = Regex("\\W+")

    /**
     * Returns the first file whose name before its first dot matches, and any exception during the
     * scan, such as a file name without a dot, is logged and yields null.
     */
    fun findCacheFile(name: String?): File? {
        return try {
            cacheDirProvider.cacheDir.listFiles()?.forEach {
                if ("lottie_cache_${name.nonWordRegex()}" == it.name.substring(
                        0,
                        it.name.indexOf('.')
                    )
                ) {
                    return it
                }
            }
            return null
        } catch (ex: Exception) {
            Timber.w(ex)
            return null
        }
    }

    /**
     * Expects a file name that contains a dot, because the comparison uses only the part before
     * it.
     */
    fun isCacheFileFor(fileUrl: String?, fileName: String): Boolean {
        return "lottie_cache_${fileUrl.nonWordRegex()}" == fileName.substring(
            0,
            fileName.indexOf('.')
        )
    }

    fun String?.nonWordRegex(): String? {
        return this?.replace(nonWordRegex, "")
    }

    /**
     * Runs on the IO dispatcher because each fetchSync blocks until its download finishes.
     */
    suspend fun fetchAnimationsFromNetwork(customizations: List<CustomizationData>) {
        withContext(dispatcherProvider.io) {
            customizations.forEach {
                val now = LocalDate.now()
                val endDate = it.endDate
                val endDateTime = try {
                    LocalDate.parse(
                        endDate,
                        DateTimeFormat.forPattern("MM/dd/yyy")
                    )
                } catch (illegal: IllegalArgumentException) {
                    return@forEach
                }
                // only customizations that have not ended yet are downloaded
                if (!endDateTime.isBefore(now)) {
                    // The URL serves as both the address and the cache key, so the stored file can
                    // later be matched by that URL.
                    lottieNetworkCache.fetchSync(context, it.homeAnimationUrl, it.homeAnimationUrl)
                    lottieNetworkCache.fetchSync(
                        context,
                        it.spinnerAnimationUrl,
                        it.spinnerAnimationUrl
                    )
                    lottieNetworkCache.fetchSync(
                        context,
                        it.splashAnimationUrl,
                        it.splashAnimationUrl
                    )
                    lottieNetworkCache.fetchSync(
                        context,
                        it.menuItemAnimationUrl,
                        it.menuItemAnimationUrl
                    )
                }
            }
        }
    }
}
