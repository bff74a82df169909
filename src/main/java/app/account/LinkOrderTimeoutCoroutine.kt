/*
 * Sends a request that links an order to an account and reduces the outcome to one value. On
 * success the logged body is returned. On failure a bare LceResponse holding the error body's
 * status is returned, or null if that status cannot be read.
 */
package app.account

import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.LinkOrderToAccountRequest
import kotlinx.coroutines.withTimeout

// Runs the service call under the API timeout and maps the response, or the error body's status, to the result.
internal suspend fun linkOrderWithTimeout(
    apiCallManager: ApiCallManager,
    repository: AccountRepository,
    request: LinkOrderToAccountRequest
) = withTimeout(apiCallManager.apiTimeoutSeconds) {
    val response = repository.lceMobileService.linkOrderToAccount(request)
    if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
    } else {
        // The created type is LceResponse itself, so the is-check below always holds and its else
        // branch cannot run here.
        val dataResponse = LceResponse::class.java.newInstance()
        if (dataResponse is LceResponse) {
            try {
                response.errorBody()
                    ?.let { body -> apiCallManager.toErrorResponse(body) }
            } catch (e: Exception) {
                null
            }?.let { errorResponse ->
                ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                // Only the status is copied; every other field keeps whatever the no-argument
                // constructor set.
                dataResponse.responseStatus = errorResponse.responseStatus
                dataResponse
            }
        } else {
            ApiCallLog.logFailureMessage(apiCallManager, null)
            null
        }
    }
}
