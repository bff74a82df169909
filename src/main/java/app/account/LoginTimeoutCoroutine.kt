/*
 * Sends a login request and reduces the outcome to one value. A successful response gives the
 * logged body. A failure gives an AccountResponse holding only the status parsed from the error
 * body, or null when there is no error body or it cannot be converted.
 */
package app.account

import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.LoginRequest
import kotlinx.coroutines.withTimeout

// Runs the service call under the API timeout and maps the response, or the error body's status, to the result.
internal suspend fun loginWithTimeout(
    apiCallManager: ApiCallManager,
    repository: AccountRepository,
    request: LoginRequest
) = withTimeout(apiCallManager.apiTimeoutSeconds) {
    // If the call and the body handling together outlast the limit, withTimeout cancels the block
    // and throws TimeoutCancellationException rather than returning null.
    val response = repository.lceMobileService.login(request)
    if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
    } else {
        val dataResponse = AccountResponse::class.java.newInstance()
        if (dataResponse is LceResponse) {
            try {
                response.errorBody()
                    ?.let { body -> apiCallManager.toErrorResponse(body) }
            } catch (e: Exception) {
                null
            }?.let { errorResponse ->
                ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                dataResponse.responseStatus = errorResponse.responseStatus
                dataResponse
            }
        } else {
            // Reached only when AccountResponse is not an LceResponse; the failure is logged
            // without any status, and the caller gets null.
            ApiCallLog.logFailureMessage(apiCallManager, null)
            null
        }
    }
}
