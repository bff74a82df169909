/*
 * Fetches order tracking info from the mobile web service and turns each outcome into a response
 * object, null or a rethrown exception. getOrderTrackerInfo may first obtain an App Check token,
 * then sends the request on the IO dispatcher under the manager's timeout. A successful reply is
 * logged and returned, and a failed one becomes a response carrying only the error body's status.
 * Timeouts are recorded and become null, while other exceptions are logged and rethrown to the
 * caller.
 */
package app.order2

import android.widget.Toast
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.ordertracker.OrderTrackerResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class OrderTrackerRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
) {
    suspend fun getOrderTrackerInfo(uniqueOrderNumber: String, deviceId: String, userId: String): OrderTrackerResponse? {
        try {
            // Fetch an App Check token before the call when App Check is enabled
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                // withContext returns the value of its block, so the block's last expression or a
                // return@withTimeout value becomes the function's result.
                return withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getOrderTrackerInfo(
                            HashMap<String, String>().apply {
                                put("UniqueOrderNumber", uniqueOrderNumber)
                                put("DeviceId", deviceId)
                                put("UserId", userId)
                                put("AppID", "YOUR_APP_ID")
                            },
                        )
                        // The body is logged and returned only when this check passes, and
                        // loggedBody's result is what the caller receives.
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                        } else {
                            // Created reflectively as an empty response so that only the error
                            // status is filled in; the LceResponse check decides whether a status
                            // can be attached.
                            val result = OrderTrackerResponse::class.java.newInstance()
                            if (result is LceResponse) {
                                val errorResponse = try {
                                    // A failure while parsing the error body yields null here
                                    // instead of an exception, so the call falls through to the
                                    // null result below.
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                                    result.responseStatus = errorResponse.responseStatus
                                    // Returning here skips the trailing null, so the caller sees a
                                    // response whose status is not 200 and reports that status.
                                    return@withTimeout result
                                }
                            } else {
                                ApiCallLog.logFailureMessage(apiCallManager, null)
                            }
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout during the request is caught here first and returns null, so the outer
                // TimeoutCancellationException handler only sees timeouts raised before the
                // request.
                apiCallManager.crashlyticsWrapper.recordException(e)
                return null
            } catch (e: Exception) {
                Timber.e(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                // Exceptions rethrown here also reach the outer handlers, so they are reported
                // again there before reaching the caller.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            return null
        } catch (e: FirebaseException) {
            Timber.e(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
