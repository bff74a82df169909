/*
 * Performs one closest-stores call and turns the HTTP response into a StoreLocatorResponse, a
 * status-only response, or null. A successful response has its body parsed through ApiCallLog with
 * the manager's Gson. On failure the error body is converted and its status copied into a fresh
 * response object.
 */
package app.storesearch

import com.alvolio.search.ClosestStoresRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.gcp.StoreLocatorResponse

class ClosestStoresApiFetch(
    private val apiCallManager: ApiCallManager,
    private val repository: StoreSearchRepository,
    private val request: ClosestStoresRequest,
) {
    suspend fun fetch(): StoreLocatorResponse? {
        val response = repository.lceMobileService.getClosestStores(request)
        return if (ApiCallLog.logRequestUrlAndCheckSuccess(
                apiCallManager.crashlyticsWrapper,
                response.raw().request.url.toString(),
                response,
            )
        ) {
            val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
            ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                crashlyticsWrapper,
            ) as StoreLocatorResponse?
        } else {
            // This blank instance carries only the error status back to the caller.
            val responseObj = StoreLocatorResponse::class.java.newInstance()
            if (responseObj is LceResponse) {
                // Any exception while converting the error body is swallowed, so a malformed body
                // falls through to the null result.
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (_: Exception) {
                    null
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    responseObj.responseStatus = errorResponse.responseStatus
                    return responseObj
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            // Reached when there is no usable error body or the type is not an LceResponse.
            null
        }
    }

}
