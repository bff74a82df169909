package app.checkout

import com.alvolio.checkout.RiskyCustomerRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

import kotlinx.coroutines.withTimeoutOrNull

class RiskyCustomerFetch(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val checkoutRepository: CheckoutRepository,
    private val request: RiskyCustomerRequest,
) {

    /**
     * Yields null when the call fails and no error status can be read. The fetch runs inside
     * withTimeoutOrNull, given apiTimeoutSeconds.
     */
    suspend operator fun invoke(): RiskyCustomerResponse? {
        val timeout = apiCallManager.apiTimeoutSeconds
        return withTimeoutOrNull(timeout) { fetchResponse() }
    }

    private suspend fun fetchResponse(): RiskyCustomerResponse? {
        val call = with(checkoutRepository.lceMobileService) {
            // When isRaftEnabled, the V6 endpoint is used and also takes the request header;
            // otherwise the plain endpoint gets only the request.
            if (isRaftEnabled) {
                getRiskyCustomer(checkoutRepository.requestHeaderBuilder.getRequestHeader(), request)
            } else {
                isRiskyCustomer(request)
            }
        }
        return if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, call.raw().request.url.toString(), call)) {
            ApiCallLog.loggedBody(
                call,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Build an empty response that carries the error status from the error body
            val result = RiskyCustomerResponse::class.java.newInstance()
            // Only an LceResponse has a responseStatus to copy; any other type goes to
            // ApiCallLog.logFailureMessage, and the result is null.
            if (result is LceResponse) {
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
