/*
 * Places or confirms an order through the mobile service and returns a ConfirmOrderResponse. On
 * success it returns the logged, parsed body. On failure it returns an empty instance carrying the
 * error body's status, or null when no status can be read. No timeout wraps this call.
 */
package app.checkout

import com.alvolio.checkout.ConfirmOrderRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

class PlaceOrderFetchBody(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val checkoutRepository: CheckoutRepository,
    private val request: ConfirmOrderRequest,
) {
    suspend operator fun invoke(): ConfirmOrderResponse? {
        val call = with(checkoutRepository.lceMobileService) {
            // placeOrder also sends a header from requestHeaderBuilder; confirmOrder sends only
            // the request.
            if (isRaftEnabled) {
                placeOrder(checkoutRepository.requestHeaderBuilder.getRequestHeader(), request)
            } else {
                confirmOrder(request)
            }
        }
        // A rejected response reaches the fallback, where newInstance needs a public no-argument
        // constructor.
        return if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, call.raw().request.url.toString(), call)) {
            ApiCallLog.loggedBody(
                call,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Build an empty response that carries the error status from the error body
            val result = ConfirmOrderResponse::class.java.newInstance()
            // Only an LceResponse subtype receives the error status. For other types
            // ApiCallLog.logFailureMessage runs and null is returned.
            if (result is LceResponse) {
                // A failure while parsing the error body counts as no status, so the method
                // returns null rather than throwing.
                val errorResponse = try {
                    call.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    result.responseStatus = errorResponse.responseStatus
                    return result
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            null
        }
    }
}
