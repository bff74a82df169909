/*
 * Sends a request to remove a payment token from the account and returns an LceResponse or null. A
 * response that ApiCallLog accepts as successful yields its logged body. Otherwise, if the error
 * body can be parsed, its response status is copied onto a new empty LceResponse.
 */
package app.injection3

import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

class RemoveTokenCallCoroutine(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val repository: PaymentTokenRepository,
    private val request: RemovePaymentTokenFromAccountRequest
) {
    suspend operator fun invoke(): LceResponse? {
        // isRaftEnabled selects the V6 endpoint, which also takes a header from the repository's
        // header builder.
        val response =
            if (isRaftEnabled) repository.lceMobileService.removePaymentTokenFromAccountV6(
                repository.requestHeaderBuilder.getRequestHeader(),
                request
            ) else repository.lceMobileService.removePaymentTokenFromAccount(request)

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
            // Created by reflection, which needs a public no-argument constructor; only
            // responseStatus is set on it.
            val responseObj = LceResponse::class.java.newInstance()
            if (responseObj is LceResponse) {
                val errorResponse = run {
                    try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                }
                // A missing error body, or one that threw while converting, gives null with no
                // failed status logged.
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
