/*
 * Validates a NIT by sending a ValidateNITRequest with the request header to validateNIT, all
 * inside withTimeoutOrNull, so a call that outlasts the API timeout yields null. Success returns
 * the parsed body. On failure, a reflectively created ValidateNitResponse gets the error body's
 * status when it is an LceResponse and one can be parsed; otherwise null is returned. A failure
 * message is logged only when the type lacks the LceResponse supertype.
 */
package app.checkout

import com.alvolio.checkout.ValidateNITRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns the ApiCallLog.loggedBody value, an empty ValidateNitResponse carrying only the error
 * status, or null.
 */
suspend fun CheckoutRepository.validateNitFetch(
    apiCallManager: ApiCallManager,
    request: ValidateNITRequest
): ValidateNitResponse? =
    withTimeoutOrNull(
        apiCallManager.apiTimeoutSeconds,
    ) {
        val response = lceMobileService
            .validateNIT(requestHeaderBuilder.getRequestHeader(), request)
        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
        } else {
            // Otherwise return an empty response that carries the error body's status
            val defaultResponse = ValidateNitResponse::class.java.newInstance()
            if (defaultResponse is LceResponse) {
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    // The status is logged before it is copied, so the log records it even though
                    // the returned object is otherwise empty.
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    defaultResponse.responseStatus = errorResponse.responseStatus
                    return@withTimeoutOrNull defaultResponse
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            null
        }
    }
