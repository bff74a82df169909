/*
 * Wraps one ClosestStoresApiFetch in withTimeout, using the limit from
 * apiCallManager.apiTimeoutSeconds. A slow call is cancelled with TimeoutCancellationException,
 * which StoreSearchRepository catches and turns into a null result.
 */
package app.storesearch

import com.alvolio.search.ClosestStoresRequest
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.gcp.StoreLocatorResponse
import kotlinx.coroutines.withTimeout

class ClosestStoresTimeoutFetch(
    private val apiCallManager: ApiCallManager,
    private val repository: StoreSearchRepository,
    private val request: ClosestStoresRequest,
) {
    suspend fun fetch(): StoreLocatorResponse? {
        return withTimeout(apiCallManager.apiTimeoutSeconds) {
            return@withTimeout ClosestStoresApiFetch(
                apiCallManager = apiCallManager,
                repository = repository,
                request = request,
            )
                .fetch()
        }
    }
}
