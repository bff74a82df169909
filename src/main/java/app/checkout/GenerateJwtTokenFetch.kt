package app.checkout

import app.melnolio.GenerateJWTResponse

import com.alvolio.checkout.cardinal3DS.GenerateJWTRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

import kotlinx.coroutines.withTimeoutOrNull

class GenerateJwtTokenFetch(
    private val apiCallManager: ApiCallManager,
    private val checkoutRepository: CheckoutRepository,
    private val request: GenerateJWTRequest,
) {
    /**
     * Yields null when the call fails and no error status can be read. The service call runs
     * inside withTimeoutOrNull, given apiTimeoutSeconds.
     */
    suspend operator fun invoke(): GenerateJWTResponse? {
        val timeout = apiCallManager.apiTimeoutSeconds
        return withTimeoutOrNull(timeout) { fetchResponse() }
    }

    private suspend fun fetchResponse(): GenerateJWTResponse? {
        val response = checkoutRepository.lceMobileService.generateJwtToken(request)
        // If ApiCallLog.logRequestUrlAndCheckSuccess rejects the response, the fallback needs
        // GenerateJWTResponse to have a public no-argument constructor, or newInstance throws.
        return if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Build an empty response that carries the error status from the error body
            val result = GenerateJWTResponse::class.java.newInstance()
            if (result is LceResponse) {
                // A missing or unparseable error body becomes null instead of an exception, so the
                // method ends with null.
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
