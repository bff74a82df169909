/*
 * Validates a 3DS payment by posting an OrderValidationRequest, with the header from
 * requestHeaderBuilder, to validate3DSPayment, and maps the outcome to a nullable
 * Process3DSPaymentResponse under the API timeout. The success check on the response picks the
 * path: the parsed body on success, or on failure an empty response holding the status read from
 * the error body. Failures that yield no status return null, and so does a timeout, so callers
 * can't tell these apart from the result alone.
 */
package app.checkout

import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns the ApiCallLog.loggedBody value, an empty Process3DSPaymentResponse carrying only the
 * error status, or null.
 */
suspend fun CheckoutRepository.validate3DSPaymentFetch(
    apiCallManager: ApiCallManager,
    request: OrderValidationRequest
): Process3DSPaymentResponse? =
    withTimeoutOrNull(
        apiCallManager.apiTimeoutSeconds,
    ) {
        val response = lceMobileService
            .validate3DSPayment(requestHeaderBuilder.getRequestHeader(), request)
        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
        } else {
            // Otherwise return an empty response that carries the error body's status
            val defaultResponse = Process3DSPaymentResponse::class.java.newInstance()
            if (defaultResponse is LceResponse) {
                // Conversion exceptions are caught and turned into null, so a malformed error body
                // ends in the trailing null instead of failing the coroutine.
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    defaultResponse.responseStatus = errorResponse.responseStatus
                    // return@withTimeoutOrNull skips the trailing null; unset fields stay at constructor defaults.
                    return@withTimeoutOrNull defaultResponse
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            null
        }
    }
