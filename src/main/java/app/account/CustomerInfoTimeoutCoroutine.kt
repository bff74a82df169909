/*
 * Sends a customer-info request and reduces the outcome to one value. A successful response yields
 * the body read through the logging helper. A failed one yields a new AccountResponse carrying the
 * server's status, or null when no status can be recovered.
 */
package app.account

import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.GetCustomerInfoRequest
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeout

// Runs the service call under the API timeout and maps the response, or the error body's status, to the result.
internal suspend fun customerInfoWithTimeout(
    apiCallManager: ApiCallManager,
    repository: AccountRepository,
    request: GetCustomerInfoRequest
) = withTimeout(apiCallManager.apiTimeoutSeconds) {
    val response = repository.lceMobileService.getCustomerInfo(request)
    if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
    } else {
        // Built by reflection, so AccountResponse needs a no-argument constructor; it exists only
        // to carry the status taken from the error body.
        val dataResponse = AccountResponse::class.java.newInstance()
        if (dataResponse is LceResponse) {
            try {
                response.errorBody()
                    ?.let { body -> apiCallManager.toErrorResponse(body) }
            } catch (e: Exception) {
                // Any exception while reading or converting the error body becomes null, which
                // skips the status logging and makes the whole call return null.
                null
            }?.let { errorResponse ->
                ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                dataResponse.responseStatus = errorResponse.responseStatus
                dataResponse
            }
        } else {
            ApiCallLog.logFailureMessage(apiCallManager, null)
            null
        }
    }
}
