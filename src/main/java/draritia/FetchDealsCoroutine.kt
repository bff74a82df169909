/*
 * Run as a coroutine body, it only delegates to the view model's dealsRepository.
 */
package draritia

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope

/** Fetches the in-app deals data, logging any exception. */
class FetchDealsCoroutine(
    private val viewModel: DrariTiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.dealsRepository.fetchInAppDealsData()
        } catch (e: Exception) {
            // Failures are logged at warn level and not rethrown, so the block returns normally.
            Timber.w(e)
        }
    }
}
