/*
 * Sends a password inquiry and reduces the outcome to one value. Success returns the logged body.
 * Failure returns a bare LceResponse with the status copied from the error body, or null when that
 * body is absent or cannot be converted.
 */
package app.account

import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.PasswordInquiryRequest
import kotlinx.coroutines.withTimeout

// Runs the service call under the API timeout and maps the response, or the error body's status, to the result.
internal suspend fun passwordInquiryWithTimeout(
    apiCallManager: ApiCallManager,
    repository: AccountRepository,
    request: PasswordInquiryRequest
) = withTimeout(apiCallManager.apiTimeoutSeconds) {
    val response = repository.lceMobileService.passwordInquiry(request)
    if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
    } else {
        val dataResponse = LceResponse::class.java.newInstance()
        if (dataResponse is LceResponse) {
            try {
                response.errorBody()
                    ?.let { body -> apiCallManager.toErrorResponse(body) }
            } catch (e: Exception) {
                // A missing error body and a conversion exception both end in null here, so the
                // caller cannot tell these two cases apart.
                null
            }?.let { errorResponse ->
                ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                // The status is logged before it is copied, so every non-null failure result has
                // already been reported through the crashlytics wrapper.
                dataResponse.responseStatus = errorResponse.responseStatus
                dataResponse
            }
        } else {
            ApiCallLog.logFailureMessage(apiCallManager, null)
            null
        }
    }
}
