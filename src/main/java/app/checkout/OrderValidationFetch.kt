package app.checkout

import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

import kotlinx.coroutines.withTimeoutOrNull

class OrderValidationFetch(
    private val apiCallManager: ApiCallManager,
    private val checkoutRepository: CheckoutRepository,
    private val request: OrderValidationRequest,
) {
    /**
     * Yields null when the call fails and no error status can be read. The service call runs
     * inside withTimeoutOrNull, given apiTimeoutSeconds.
     */
    suspend operator fun invoke(): OrderValidationResponse? {
        val timeout = apiCallManager.apiTimeoutSeconds
        return withTimeoutOrNull(timeout) { fetchResponse() }
    }

    private suspend fun fetchResponse(): OrderValidationResponse? {
        val response = checkoutRepository.lceMobileService.orderValidation(request)
        // If ApiCallLog.logRequestUrlAndCheckSuccess rejects the response, the fallback needs
        // OrderValidationResponse to have a public no-argument constructor, or newInstance throws.
        return if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Build an empty response that carries the error status from the error body
            val result = OrderValidationResponse::class.java.newInstance()
            if (result is LceResponse) {
                // Any exception while reading the error body is swallowed; with no body or no
                // parse, the result is null.
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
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
