package draritia

import timber.log.Timber

import com.alvolio.customization.CustomizationData
import customization.CacheAnimationsTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Caches the customization animations on the cache helper's dispatcher, logging any exception. */
class CacheAnimationsCoroutine(
    private val viewModel: DrariTiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val customizationHelper = viewModel.customizationHelper
            // Customizations are read on the caller's dispatcher; only the caching runs on the io
            // dispatcher.
            val customizations: List<CustomizationData> = customizationHelper.customizations
            val lottieCacheHelper = customizationHelper.lottieCacheHelper
            // Suspends until the caching task finishes.
            withContext(
                lottieCacheHelper.dispatcherProvider.io,
                CacheAnimationsTask(customizations, lottieCacheHelper)
            )
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
