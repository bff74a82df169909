/*
 * Fetches prize details from the web service, with an optional App Check step, a fixed delay and a
 * timeout. A successful response body is returned after it is logged. An error response becomes an
 * empty PrizeDetailsResponse that carries only the server's status, when that status can be
 * parsed. Timeouts return null, and other failures are logged and rethrown to the caller.
 */
package app.galbemex

import timber.log.Timber

import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PrizeRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
    private val requestHeaderBuilder: RequestHeaderProvider
) {

    suspend fun getPrizeDetails(
        prizeId: String,
        prizeRequestDelay: Long,
    ): PrizeDetailsResponse? {
        try {
            // Runs before the timed block, so the time it takes does not count toward the request
            // timeout, and a FirebaseException from it goes to the outer handler.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        // The delay runs inside withTimeout and counts against it. With a 5000 ms
                        // delay and a 3000 ms limit, the call always times out and returns null.
                        delay(prizeRequestDelay)
                        val resArray =
                            lceMobileService.getPrizeDetails(requestHeaderBuilder.getRequestHeader(), prizeId)
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(
                                apiCallManager.crashlyticsWrapper,
                                resArray.raw().request.url.toString(),
                                resArray
                            )
                        ) {
                            ApiCallLog.loggedBody(
                                resArray,
                                apiCallManager.gson,
                                apiCallManager.crashlyticsWrapper
                            )
                        } else {
                            // Empty response that only carries the server's error status
                            val emptyResponse = PrizeDetailsResponse::class.java.newInstance()
                            // The server status can be copied in only when the response type
                            // extends LceResponse. Otherwise the failure is just logged and null
                            // is returned.
                            if (emptyResponse is LceResponse) {
                                // A missing or unparseable error body gives null, so the method
                                // falls through and returns null instead of throwing.
                                val errorResponse: LceResponse? = try {
                                    resArray.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(
                                        errorResponse.responseStatus,
                                        apiCallManager.crashlyticsWrapper
                                    )
                                    emptyResponse.responseStatus = errorResponse.responseStatus
                                    return@withTimeout emptyResponse
                                }
                            } else {
                                ApiCallLog.logFailureMessage(apiCallManager, null)
                            }
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout in the timed block is handled here, and the caller gets null.
                AppLogger.logException(e)
                return null
            } catch (e: Exception) {
                Timber.w(e)
                AppLogger.logException(e)
                // Rethrown exceptions also pass through the outer handlers below and are logged
                // again there.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            // Reached only by a timeout thrown outside the inner try, such as one from the App
            // Check step.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            return null
        } catch (e: FirebaseException) {
            Timber.w(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(
                apiCallManager,
                e,
                R.string.error_processing_request_android,
                1
            )
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
