/*
 * Sends an OrderValidationRequest to process3DSPayment with the standard request header, bounded
 * by the API timeout so a slow call resolves to null. A successful call yields the logged body. A
 * failed call instead makes a no-argument Process3DSPaymentResponse instance and gives it the
 * status parsed from the error body, falling back to null when that isn't possible.
 */
package app.checkout

import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Result is the ApiCallLog.loggedBody value, an empty Process3DSPaymentResponse whose only set
 * field is the error status, or null.
 */
suspend fun CheckoutRepository.process3DSPaymentFetch(
    apiCallManager: ApiCallManager,
    request: OrderValidationRequest
): Process3DSPaymentResponse? =
    withTimeoutOrNull(
        apiCallManager.apiTimeoutSeconds,
    ) {
        val response = lceMobileService
            .process3DSPayment(requestHeaderBuilder.getRequestHeader(), request)
        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
        } else {
            // Otherwise return an empty response that carries the error body's status
            val defaultResponse = Process3DSPaymentResponse::class.java.newInstance()
            // newInstance needs an accessible no-argument constructor. The is-check both guards
            // and smart-casts, so responseStatus can be assigned below.
            if (defaultResponse is LceResponse) {
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                // An LceResponse with no convertible error body falls through to the trailing null
                // without logging a failure.
                if (errorResponse != null) {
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
