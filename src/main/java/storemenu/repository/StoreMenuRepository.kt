/*
 * Fetches store menu items, a previous order and an upsell item from LceMobileService, each
 * through the same suspend wrapper. Every method may first obtain an App Check token, then runs
 * the call on the io dispatcher of apiCallManager under withTimeout and passes the Retrofit
 * response to ApiCallLog for logging and a success check. A successful call returns the logged
 * body. A failed one returns either a fresh response object carrying the server's error status or
 * null. Timeouts end in null, while other exceptions are logged by an inner handler and again by
 * an outer one, then rethrown.
 */
package storemenu.repository

import android.widget.Toast
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.storemenu.common.StoreMenuResponse
import com.alvolio.storemenu.upsell.UpsellItemRequest
import com.alvolio.storemenu.upsell.UpsellItemResponse
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.json.PreviousOrderRequest
import com.alvolio.webservice.json.PreviousOrderResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * Holds no state beyond its three constructor dependencies. apiCallManager supplies the remote
 * config helper, dispatcher, timeout, gson, crashlytics wrapper and error-body parser used by
 * every method; requestHeaderBuilder is read only by getStoreMenuItems.
 */
class StoreMenuRepository(
    val apiCallManager: ApiCallManager,
    val requestHeaderBuilder: RequestHeaderProvider,
    val lceMobileService: LceMobileService
) {

    /**
     * Returns the logged menu body on success, a StoreMenuResponse holding only the error status
     * when the call fails with a parsable error body, and null on a timeout or an unparsed
     * failure. previousOrderAccountId and upsellSessionId may be null and are passed to the
     * service as given, together with a header built anew on each call.
     */
    suspend fun getStoreMenuItems(
        storeId: Int,
        previousOrderAccountId: Int?,
        upsellSessionId: Int?
    ): StoreMenuResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                // Runs outside withTimeout, so time spent getting the token does not count against
                // apiTimeoutSeconds; a FirebaseException here skips the inner handlers and goes
                // straight to the outer FirebaseException branch.
                apiCallManager.getAppCheckToken()
            }
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    // Cancels the block once apiTimeoutSeconds elapses; the resulting
                    // TimeoutCancellationException is caught by the inner handler below, which
                    // turns it into null.
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getStoreMenuItems(
                            requestHeaderBuilder.getRequestHeader(),
                            storeId,
                            previousOrderAccountId,
                            upsellSessionId
                        )
                        // The URL is read from the raw response's request rather than rebuilt from
                        // the arguments.
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(
                                apiCallManager.crashlyticsWrapper,
                                response.raw().request.url.toString(),
                                response
                            )
                        ) {
                            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                        } else {
                            // On failure, return an empty response carrying the error status when one can be read
                            val emptyResponse = StoreMenuResponse::class.java.newInstance()
                            if (emptyResponse is LceResponse) {
                                // A body that cannot be parsed is treated like a missing one:
                                // errorResponse becomes null, and the method falls through to
                                // return null without calling logFailureMessage.
                                val errorResponse = try {
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (exception: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                                    emptyResponse.responseStatus = errorResponse.responseStatus
                                    // The labelled return leaves only the withTimeout lambda; its
                                    // value becomes the result of withContext and so of the
                                    // method.
                                    return@withTimeout emptyResponse
                                }
                            } else {
                                // Reached only when StoreMenuResponse is not an LceResponse, so
                                // there is no responseStatus to fill in and the call yields null.
                                ApiCallLog.logFailureMessage(apiCallManager, null)
                            }
                            null
                        }
                    }
                }
            } catch (exception: TimeoutCancellationException) {
                AppLogger.logException(exception)
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                AppLogger.logException(exception)
                throw exception
            }
        } catch (exception: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            return null
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            // Resets the shared appCheckToken field before reporting. For example, a
            // FirebaseException from the service call is first logged by the inner handler, then
            // lands here, clears the field, and is passed with the generic processing error string
            // and Toast.LENGTH_LONG to recordAndShowError before being rethrown.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
    }

    /**
     * Follows getStoreMenuItems step for step, but sends previousOrderRequest as the only
     * argument, with no header from requestHeaderBuilder, and builds its empty failure object from
     * PreviousOrderResponse.
     */
    suspend fun getPreviousOrder(previousOrderRequest: PreviousOrderRequest): PreviousOrderResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getPreviousOrderForAccount(
                            previousOrderRequest
                        )
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(
                                apiCallManager.crashlyticsWrapper,
                                response.raw().request.url.toString(),
                                response
                            )
                        ) {
                            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                        } else {
                            // On failure, return an empty response carrying the error status when one can be read
                            val emptyResponse = PreviousOrderResponse::class.java.newInstance()
                            // As in getStoreMenuItems, the status is copied only when
                            // PreviousOrderResponse is an LceResponse and the error body parses;
                            // otherwise the call yields null.
                            if (emptyResponse is LceResponse) {
                                val errorResponse = try {
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (exception: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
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
            } catch (exception: TimeoutCancellationException) {
                AppLogger.logException(exception)
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                AppLogger.logException(exception)
                // Rethrowing hands the exception to the outer catch blocks, so a FirebaseException
                // still triggers the token reset below.
                throw exception
            }
        } catch (exception: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            return null
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
    }

    /**
     * Same flow for upsellItemRequest: on success it returns the logged UpsellItemResponse body,
     * on a parsed error an UpsellItemResponse holding only responseStatus, and null on a timeout
     * or an unparsed failure.
     */
    suspend fun getUpsellItem(upsellItemRequest: UpsellItemRequest): UpsellItemResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getUpsellItem(
                            upsellItemRequest
                        )
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(
                                apiCallManager.crashlyticsWrapper,
                                response.raw().request.url.toString(),
                                response
                            )
                        ) {
                            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                        } else {
                            // On failure, return an empty response carrying the error status when one can be read
                            val emptyResponse = UpsellItemResponse::class.java.newInstance()
                            // If UpsellItemResponse were not an LceResponse, every failed call
                            // would go to logFailureMessage and return null with no status.
                            if (emptyResponse is LceResponse) {
                                val errorResponse = try {
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (exception: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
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
            } catch (exception: TimeoutCancellationException) {
                AppLogger.logException(exception)
                // Catching the timeout here keeps it from reaching the outer handlers, so an
                // upsell timeout is logged once through AppLogger and yields null, not an
                // exception.
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                AppLogger.logException(exception)
                throw exception
            }
        } catch (exception: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            return null
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            // Same reset as in the other methods; because appCheckToken is reached through
            // LceApplication rather than this instance, clearing it affects every later reader of
            // that field, not just this repository.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
    }
}
