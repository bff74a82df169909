/*
 * Sends an account update through lceMobileService, bounded by apiManager's timeout. A successful
 * reply is logged and parsed by ApiCallLog.loggedBody. A failed one yields a fresh LceResponse
 * holding only the responseStatus from the parsed error body, after that status is logged. The
 * result is null when the error body is missing or unreadable.
 */
package app.account

import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.UpdateAccountRequest
import kotlinx.coroutines.withTimeout

internal suspend fun AccountRepository.updateAccountWithTimeout(apiManager: ApiCallManager, request: UpdateAccountRequest): LceResponse? {
    // A call that exceeds the limit is cancelled, and TimeoutCancellationException propagates to
    // the caller.
    return withTimeout(apiManager.apiTimeoutSeconds) {
        val message = lceMobileService.updateAccount(request)

        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiManager.crashlyticsWrapper, message.raw().request.url.toString(), message)) {
            ApiCallLog.loggedBody(message, apiManager.gson, apiManager.crashlyticsWrapper)
        } else {
            val t = LceResponse::class.java.newInstance()
            if (t is LceResponse) {
                val lceErrorModel: LceResponse? =
                    try {
                        message.errorBody()?.let {
                            apiManager.toErrorResponse(it)
                        }
                    } catch (e: Exception) {
                        null
                    }
                if (lceErrorModel != null) {
                    ApiCallLog.logFailedStatus(lceErrorModel.responseStatus, apiManager.crashlyticsWrapper)
                    // Only responseStatus is copied from the error model; its other fields stay at
                    // the fresh instance's defaults.
                    t.responseStatus = lceErrorModel.responseStatus
                    t
                } else {
                    null
                }
            } else {
                ApiCallLog.logFailureMessage(apiManager, null)
                null
            }
        }
    }
}
