/*
 * A suspend block that reads the customization list from the view model's CustomizationManager and
 * hands it to that manager's lottieCacheHelper to fetch the animations over the network.
 */
package draritia

import timber.log.Timber

import com.alvolio.customization.CustomizationData
import kotlinx.coroutines.CoroutineScope

/** Caches the customization animations on the cache helper's dispatcher, logging any exception. */
class CacheAnimationsCoroutine(
    private val viewModel: DrariTiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val customizationHelper = viewModel.customizationHelper
            val customizations: List<CustomizationData> = customizationHelper.customizationList
            val lottieCacheHelper = customizationHelper.lottieCacheHelper
            lottieCacheHelper.fetchAnimationsFromNetwork(customizations)
        } catch (e: Exception) {
            // Any Exception is logged at warn level and not rethrown, so the block returns
            // normally.
            Timber.w(e)
        }
    }
}
