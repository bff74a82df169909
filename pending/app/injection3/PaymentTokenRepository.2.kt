package app.injection3

import com.alvolio.tokenization.common.CvvAuthorizationStatus
import com.alvolio.tokenization.common.CvvCheckoutAuthorizationRequest
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderBuilder
import eg.u2_2

class PaymentTokenRepository(
    private val apiCallsManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
    private val requestHeaderBuilder: RequestHeaderBuilder
) {
    suspend fun verifyCreditCardCvv(
        request: CvvCheckoutAuthorizationRequest,
        isRaftEnabled: Boolean
    ): CvvAuthorizationStatus? = u2_2.c(apiCallsManager.apiTimeoutSeconds) {
        // The flag picks the endpoint. Only the V6 call also sends the request header.
        val response = if (isRaftEnabled) {
            lceMobileService.cvvCheckoutAuthorizationV6(requestHeaderBuilder.requestHeader, request)
        } else {
            lceMobileService.cvvCheckoutAuthorization(request)
        }

        if (androidx.collection.b_2.f(apiCallsManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            return@c android.support.v4.media.f_2.a(
                response,
                apiCallsManager.gson,
                apiCallsManager.crashlyticsWrapper
            ) as CvvAuthorizationStatus?
        }

        // Built by reflection, so CvvAuthorizationStatus needs an accessible no-argument
        // constructor, or this throws.
        val genericResponse = CvvAuthorizationStatus::class.java.newInstance()

        // An error body's status is copied into the result only when the status type is an
        // LceResponse. Otherwise the result is null.
        if (genericResponse is LceResponse) {
            // A body that can't be parsed counts the same as no body and leads to the null return.
            val errorResponse: LceResponse? = try {
                response.errorBody()?.let { apiCallsManager.toErrorResponse(it) }
            } catch (e: Exception) {
                // Error body could not be parsed
                null
            }

            if (errorResponse != null) {
                androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallsManager.crashlyticsWrapper)
                genericResponse.responseStatus = errorResponse.responseStatus
                return@c genericResponse
            }
        } else {
            androidx.collection.a_2.e(apiCallsManager, null)
        }

        // Reached when there is no error body, it failed to parse, or the type is not an
        // LceResponse.
        return@c null
    }
}
