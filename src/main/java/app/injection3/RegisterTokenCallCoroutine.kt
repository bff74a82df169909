/*
 * Sends a register-token request and turns the Retrofit response into a RegisterTokenResponse or
 * null. When ApiCallLog judges the call successful, the logged body is returned. On failure, it
 * tries to parse the error body and copy its response status onto a newly built response object.
 */
package app.injection3

import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.tokenization.common.RegisterTokenResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

class RegisterTokenCallCoroutine(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val repository: PaymentTokenRepository,
    private val request: RegisterTokenRequest
) {
    suspend operator fun invoke(): RegisterTokenResponse? {
        // With isRaftEnabled, the V6 endpoint is called with a header from the repository's header
        // builder; otherwise the plain endpoint gets only the request.
        val response =
            if (isRaftEnabled) repository.lceMobileService.registerTokenV6(
                repository.requestHeaderBuilder.getRequestHeader(),
                request
            ) else repository.lceMobileService.registerToken(request)

        return if (ApiCallLog.logRequestUrlAndCheckSuccess(
                apiCallManager.crashlyticsWrapper,
                response.raw().request.url.toString(),
                response
            )
        ) {
            ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Built by reflection, so the class needs a public no-argument constructor; only its
            // response status is filled in below.
            val responseObj = RegisterTokenResponse::class.java.newInstance()
            if (responseObj is LceResponse) {
                val errorResponse = run {
                    // Any exception while reading or converting the error body yields null, so a
                    // malformed error body ends as a null result instead of propagating.
                    try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    responseObj.let {
                        it.responseStatus = errorResponse.responseStatus
                        it
                    }
                } else {
                    null
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
                null
            }
        }
    }
}
