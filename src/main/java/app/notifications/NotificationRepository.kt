/*
 * Sends a notification hub registration request and turns the outcome into a response or null.
 * When remote config enables it, an App Check token is fetched first. The call then runs on the IO
 * dispatcher under a timeout. A successful reply yields the logged body. An HTTP failure yields an
 * empty response carrying the parsed error status, or null if none can be read. Timeouts become
 * null, while other exceptions are logged, recorded and rethrown.
 */
package app.notifications

import android.widget.Toast
import app.checkout.NotificationRegistrationResponse
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.checkout.NotificationRegistrationRequest
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

class NotificationRepository(val apiCallManager: ApiCallManager, val lceMobileService: LceMobileService) {

    suspend fun registerNotification(request: NotificationRegistrationRequest): NotificationRegistrationResponse? {
        return try {
            with(apiCallManager) {
                // This runs before the network call, so a failure here skips the request and goes
                // straight to the outer catches.
                if (firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                    getAppCheckToken()
                }
                try {
                    withContext(dispatcherProvider.io) {
                        withTimeout(apiTimeoutSeconds) {
                            val response = lceMobileService.createNotificationHubRegistration(request)
                            if (ApiCallLog.logRequestUrlAndCheckSuccess(crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                                ApiCallLog.loggedBody(response, gson, crashlyticsWrapper)
                            } else {
                                // On failure, an empty response carries the status parsed from the error body
                                val emptyResponse = NotificationRegistrationResponse::class.java.newInstance()
                                if (emptyResponse is LceResponse) {
                                    val errorResponse = try {
                                        // An error body that fails to parse is treated the same as
                                        // a missing one.
                                        response.errorBody()?.let { toErrorResponse(it) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (errorResponse != null) {
                                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, crashlyticsWrapper)
                                        emptyResponse.responseStatus = errorResponse.responseStatus
                                        // The labelled return makes this response the result of
                                        // the timed block.
                                        return@withTimeout emptyResponse
                                    }
                                } else {
                                    // Reached only when the response class is not an LceResponse.
                                    ApiCallLog.logFailureMessage(apiCallManager, null)
                                }
                                // Also reached when an LceResponse failure has no readable error
                                // status; no failure message is logged in that case.
                                null
                            }
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    AppLogger.recordException(e)
                    null
                } catch (e: Exception) {
                    Logger.logError(e)
                    AppLogger.recordException(e)
                    // The rethrown exception passes through the outer catches, so it is logged and
                    // recorded a second time.
                    throw e
                }
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.logError(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
