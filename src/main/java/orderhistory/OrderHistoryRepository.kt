/*
 * Loads order details for signed-in accounts and for guests through two suspend calls that share
 * one flow. Each call optionally fetches an App Check token, then runs the service request on the
 * IO dispatcher under a timeout. A successful response yields its logged body. A failed response
 * yields a bare response object that carries the server's error status, or null. Timeouts become
 * null, while other exceptions are logged and rethrown to the caller.
 */
package orderhistory

import android.widget.Toast
import timber.log.Timber

import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Both methods take every collaborator except the service from apiCallManager: the remote-config
 * check, token fetch, dispatcher, timeout value, Gson and crash logging.
 */
class OrderHistoryRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
) {
    /**
     * Loads the order history of the signed-in account. Fetches an App Check token first when
     * enabled, then calls the service with a timeout. Returns null on timeout or when the
     * response cannot be read.
     */
    suspend fun getOrderHistory(request: OrderHistoryDetailsRequest): OrderHistoryDetailsResponse? = try {
        // The token is fetched outside the inner try, so a failure here skips the inner handlers
        // and reaches only the outer catches. A FirebaseException from this call clears the stored
        // token there.
        if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) apiCallManager.getAppCheckToken()
        try {
            withContext(apiCallManager.dispatcherProvider.io) {
                // If the call outlasts the limit, withTimeout throws TimeoutCancellationException,
                // which the inner catch turns into a null result.
                withTimeout(apiCallManager.apiTimeoutSeconds) {
                    val response = lceMobileService.getOrderHistoryDetailsForAccount(request)
                    if (ApiCallLog.logRequestUrlAndCheckSuccess(
                            apiCallManager.crashlyticsWrapper,
                            response.raw().request.url.toString(),
                            response
                        )
                    ) {
                        // On success the body is returned as read and logged by loggedBody; the
                        // error path below is skipped.
                        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                    } else {
                        // The response is built by reflection, so the response class must keep a
                        // public no-argument constructor or this line throws.
                        val parsedResponse = OrderHistoryDetailsResponse::class.java.newInstance()
                        if (parsedResponse is LceResponse) {
                            val errorResponse = try {
                                // A missing or unreadable error body gives errorResponse null
                                // instead of an exception.
                                response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                            } catch (e: Exception) {
                                null
                            }
                            // When errorResponse is null, let yields null, so the method returns
                            // null rather than an empty response; otherwise the server's
                            // responseStatus is copied across for the caller.
                            errorResponse?.let {
                                ApiCallLog.logFailedStatus(it.responseStatus, apiCallManager.crashlyticsWrapper)
                                parsedResponse.responseStatus = it.responseStatus
                                parsedResponse
                            }
                        } else {
                            // A response type that does not extend LceResponse has no status field
                            // to carry, so only the failure is logged and null is returned.
                            ApiCallLog.logFailureMessage(apiCallManager, null)
                            null
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Timeouts raised inside the request end here as null and never reach the outer
            // timeout handler.
            AppLogger.logException(e)
            null
        } catch (e: Exception) {
            // Any other exception is logged and rethrown, so the outer catches log it a second
            // time before passing it on.
            Timber.w(e)
            AppLogger.logException(e)
            throw e
        }
    } catch (e: TimeoutCancellationException) {
        // This handler is reached only by timeouts raised outside the inner try, such as during
        // the token fetch.
        ApiCallLog.logAndRecord(e, apiCallManager, e)
        null
    } catch (e: FirebaseException) {
        Timber.w(e)
        // A failed Firebase call invalidates the stored App Check token
        LceApplication.appCheckToken = ""
        ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
        throw e
    } catch (e: Exception) {
        // Non-Firebase failures are recorded and rethrown, so callers must handle them; only
        // timeouts become null.
        ApiCallLog.logAndRecord(e, apiCallManager, e)
        throw e
    }

    /**
     * Loads the details of a guest order. Same flow as [getOrderHistory] with the guest endpoint.
     */
    suspend fun getGuestOrderHistory(request: GuestOrderDetailsRequest): GuestOrderDetailsResponse? = try {
        if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) apiCallManager.getAppCheckToken()
        try {
            withContext(apiCallManager.dispatcherProvider.io) {
                withTimeout(apiCallManager.apiTimeoutSeconds) {
                    val response = lceMobileService.getGuestOrderDetails(request)
                    if (ApiCallLog.logRequestUrlAndCheckSuccess(
                            apiCallManager.crashlyticsWrapper,
                            response.raw().request.url.toString(),
                            response
                        )
                    ) {
                        ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                    } else {
                        // The same reflective build applies here, so GuestOrderDetailsResponse
                        // also needs a no-argument constructor.
                        val parsedResponse = GuestOrderDetailsResponse::class.java.newInstance()
                        if (parsedResponse is LceResponse) {
                            val errorResponse = try {
                                response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                            } catch (e: Exception) {
                                null
                            }
                            // As above, an unreadable error body makes the guest lookup return
                            // null.
                            errorResponse?.let {
                                ApiCallLog.logFailedStatus(it.responseStatus, apiCallManager.crashlyticsWrapper)
                                parsedResponse.responseStatus = it.responseStatus
                                parsedResponse
                            }
                        } else {
                            ApiCallLog.logFailureMessage(apiCallManager, null)
                            null
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            AppLogger.logException(e)
            null
        } catch (e: Exception) {
            Timber.w(e)
            AppLogger.logException(e)
            throw e
        }
    } catch (e: TimeoutCancellationException) {
        // Like the account method, only timeouts from outside the inner try land here.
        ApiCallLog.logAndRecord(e, apiCallManager, e)
        null
    } catch (e: FirebaseException) {
        Timber.w(e)
        // A failed Firebase call invalidates the stored App Check token
        LceApplication.appCheckToken = ""
        ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
        throw e
    } catch (e: Exception) {
        // The exception is rethrown after recording, so the caller sees the original failure.
        ApiCallLog.logAndRecord(e, apiCallManager, e)
        throw e
    }
}
