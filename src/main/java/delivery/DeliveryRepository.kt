/*
 * Wraps two delivery lookups on the mobile web service in one shared pattern. Each method may
 * first get an App Check token when remote config enables it. It then runs the service call on the
 * IO dispatcher under a timeout and logs the request URL. A successful body is returned as the
 * typed response. A failure returns either an empty response carrying the server's status, or
 * null. Exceptions pass through two layers of catches: the inner one logs, and the outer one
 * records and decides whether to return null or rethrow.
 */
package delivery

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
 * Holds no state of its own; everything shared, such as the dispatcher, timeout, gson, crash
 * reporting and token fetching, comes from apiCallManager.
 */
class DeliveryRepository(
    private val apiCallManager: ApiCallManager,
    private val lceMobileService: LceMobileService,
) {

    /**
     * Checks if a delivery store can deliver for the given request.
     * @param request [CanStoreDeliverRequest] request
     * @return [CanStoreDeliverResponse] response
     */
    @Throws(FirebaseException::class)
    suspend fun canStoreDeliver(request: CanStoreDeliverRequest): CanStoreDeliverResponse? {
        // The outer try covers the token fetch as well as the network call, so its catches also
        // see failures from getAppCheckToken.
        return try {
            // The token fetch finishes before the service call starts; when the flag is off, no
            // token is requested at all.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }

            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    // The same apiTimeoutSeconds value bounds the whole call, including reading
                    // and logging the body.
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.canStoreDeliver(request)

                        // Only a call this check accepts has its body parsed; any other response
                        // goes to the error-body path below.
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                            ApiCallLog.loggedBody(
                                response,
                                apiCallManager.gson,
                                apiCallManager.crashlyticsWrapper,
                            ) as CanStoreDeliverResponse?
                        } else {
                            // Failed call: fill an empty response with the status from the error body, if any
                            val emptyResponse: Any = CanStoreDeliverResponse::class.java.newInstance()
                            // Reflection needs a no-argument constructor; if newInstance throws,
                            // the inner Exception catch logs the exception and rethrows it.
                            if (emptyResponse is LceResponse) {
                                // A missing or unparseable error body becomes null here rather
                                // than an exception, so the method ends with a null result.
                                val errorResponse = try {
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                                    emptyResponse.responseStatus = errorResponse.responseStatus
                                    // Returns from the withTimeout block, so callers can tell a
                                    // server-reported failure (non-null object whose
                                    // responseStatus is set) from other failures (null).
                                    return@withTimeout emptyResponse as CanStoreDeliverResponse
                                }
                            } else {
                                // Reached only when the response type is not an LceResponse; an
                                // LceResponse with no readable error body is not logged here.
                                ApiCallLog.logFailureMessage(apiCallManager, null)
                            }
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout of the service call is logged and turned into a null result instead of
                // an error.
                AppLogger.logException(e)
                null
            } catch (e: Exception) {
                // Other exceptions are logged, then rethrown to the outer catches, where they are
                // recorded again.
                Timber.w(e)
                AppLogger.logException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            // Only a timeout that escapes the inner try, such as one from the token fetch, reaches
            // this branch, and it also yields null.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Timber.w(e)
            // Clearing the cached token after a Firebase failure, then showing a long toast before
            // rethrowing.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            // Any remaining exception is recorded and propagated, so callers must handle it
            // themselves.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Gets a store that can deliver for the given request.
     * @param request [FindDeliveryStoreRequest] request
     * @return [FindDeliveryStoreResponse] response
     */
    suspend fun getFindDeliveryStore(request: FindDeliveryStoreRequest): FindDeliveryStoreResponse? {
        // Follows the same sequence as canStoreDeliver, but for the store-finding request and
        // response types.
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }

            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getFindDeliveryStore(request)

                        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                            ApiCallLog.loggedBody(
                                response,
                                apiCallManager.gson,
                                apiCallManager.crashlyticsWrapper,
                            ) as FindDeliveryStoreResponse?
                        } else {
                            // Failed call: fill an empty response with the status from the error body, if any
                            val emptyResponse: Any = FindDeliveryStoreResponse::class.java.newInstance()
                            // An empty FindDeliveryStoreResponse gets only responseStatus set from
                            // the error body; its other fields keep their defaults.
                            if (emptyResponse is LceResponse) {
                                val errorResponse = try {
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                                    emptyResponse.responseStatus = errorResponse.responseStatus
                                    return@withTimeout emptyResponse as FindDeliveryStoreResponse
                                }
                            } else {
                                ApiCallLog.logFailureMessage(apiCallManager, null)
                            }
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // As above, a timed-out call returns null here rather than throwing.
                AppLogger.logException(e)
                null
            } catch (e: Exception) {
                Timber.w(e)
                AppLogger.logException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Timber.w(e)
            // Unlike canStoreDeliver, this method declares no @Throws, but it still rethrows the
            // FirebaseException.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
