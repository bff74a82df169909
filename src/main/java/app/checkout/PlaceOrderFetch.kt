/*
 * Places or confirms a checkout order through lceMobileService inside withTimeoutOrNull, so a call
 * that runs past apiCallManager.apiTimeoutSeconds yields null. When the call counts as successful,
 * the parsed body is returned. Otherwise an empty response built by reflection receives the error
 * body's status. If no status can be obtained, the result is null.
 */
package app.checkout

import com.alvolio.checkout.ConfirmOrderRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Yields the block's value: the result of ApiCallLog.loggedBody, an empty ConfirmOrderResponse
 * carrying only the error status, or null.
 */
suspend fun CheckoutRepository.placeOrderFetch(
    apiCallManager: ApiCallManager,
    isRaftEnabled: Boolean,
    request: ConfirmOrderRequest,
): ConfirmOrderResponse? =
    withTimeoutOrNull(
        apiCallManager.apiTimeoutSeconds,

        ) {
        // The flag picks the endpoint: placeOrder sends the header from requestHeaderBuilder along
        // with the request, while confirmOrder sends only the request.
        val response = if (isRaftEnabled) {
            lceMobileService.placeOrder(requestHeaderBuilder.getRequestHeader(), request)
        } else {
            lceMobileService.confirmOrder(request)
        }
        // The boolean from this call alone decides between reading the body and taking the error
        // path.
        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
        } else {
            // Otherwise return an empty response that carries the error body's status
            val defaultResponse = ConfirmOrderResponse::class.java.newInstance()
            if (defaultResponse is LceResponse) {
                // A missing error body gives null here, and so does an Exception thrown while
                // converting one, so a bad error payload does not fail the coroutine.
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    defaultResponse.responseStatus = errorResponse.responseStatus
                    return@withTimeoutOrNull defaultResponse
                }
            } else {
                // Without the LceResponse supertype there is no status field to fill, so the
                // failure is only logged and the result is null.
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            null
        }
    }
