/*
 * Wraps the add, get and remove favorite-item calls on LceMobileService so each runs the same
 * guarded sequence: an optional App Check token fetch, then the service call on the IO dispatcher
 * under a timeout. Each method returns the parsed body on success. On an error it returns a
 * freshly built response carrying the server's responseStatus when the error body converts, and
 * null on timeouts or unreadable failures. Other exceptions are logged, recorded through AppLogger
 * and rethrown. All collaborators (dispatchers, timeout, logging, error parsing, context) come
 * from the injected ApiCallManager.
 */
package app.favoritemenu

import android.widget.Toast
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.common.favoritemenu.AddFavoriteItemsRequest
import com.alvolio.common.favoritemenu.AddFavoriteItemsResponse
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.RemoveFavoriteItemsRequest
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * Keeps no mutable fields; the only shared state written is LceApplication.appCheckToken in the
 * Firebase failure path.
 */
public class FavoriteMenuItemsRepository(
    public val apiCallManager: ApiCallManager,
    public val lceMobileService: LceMobileService,
) {
    /**
     * A 2xx response yields response.body(), which may itself be null. A non-2xx response with a
     * convertible error body yields a new AddFavoriteItemsResponse holding only that
     * responseStatus. A non-2xx response with a missing or unparseable error body, or a timeout,
     * yields null.
     */
    public suspend fun addFavoriteItems(request: AddFavoriteItemsRequest): AddFavoriteItemsResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                // Runs before withContext, so the token fetch happens on the caller's dispatcher
                // and outside the timeout; a FirebaseException raised here skips the request and
                // lands in the outer Firebase handler.
                apiCallManager.getAppCheckToken()
            }
            return try {
                // Whatever the withTimeout block yields becomes the method's return value.
                withContext(apiCallManager.dispatcherProvider.io) {
                    // If the call runs past this limit, withTimeout throws
                    // TimeoutCancellationException, which the inner handler turns into a null
                    // result.
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.addFavoriteItems(request)
                        val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                        // Logs the requested URL before the status check, so later recorded
                        // exceptions carry the endpoint that was hit.
                        crashlyticsWrapper.logMessage(response.raw().request.url.toString())
                        if (response.isSuccessful) {
                            response.body()
                        } else {
                            // Builds the error result reflectively; newInstance needs an
                            // accessible no-argument constructor, and a failure there is caught by
                            // the inner Exception handler and rethrown.
                            val result = AddFavoriteItemsResponse::class.java.newInstance()
                            if (result is LceResponse) {
                                // Conversion failures are swallowed: if toErrorResponse throws on,
                                // say, a 500 response's body, error becomes null and the method
                                // returns null instead of throwing.
                                val error = try { response.errorBody()?.let { apiCallManager.toErrorResponse(it) } } catch (e: Exception) { null }
                                if (error != null) {
                                    crashlyticsWrapper.logMessage(error.responseStatus.toString())
                                    result.responseStatus = error.responseStatus
                                    // The labelled return exits only the withTimeout lambda, so
                                    // the status-bearing result flows out through withContext as
                                    // the method's value.
                                    return@withTimeout result
                                }
                            } else {
                                AppLogger.recordException(IllegalStateException())
                            }
                            // Reached when the error body is absent or could not be converted.
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Timeouts from the request itself end here, recorded without the Logger.d call
                // the other handlers make.
                AppLogger.recordException(e)
                null
            } catch (e: Exception) {
                Logger.d(e)
                AppLogger.recordException(e)
                // The rethrown exception reaches the outer catch clauses, so it is logged and
                // recorded a second time, and a FirebaseException also triggers the toast.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            // Catches timeouts raised outside the inner block, such as from the token fetch, and
            // maps them to null like inner ones.
            Logger.d(e)
            AppLogger.recordException(e)
            return null
        } catch (e: FirebaseException) {
            Logger.d(e)
            // Overwrites the application-wide token value before rethrowing.
            LceApplication.appCheckToken = ""
            AppLogger.recordException(e)
            // The user sees this message, yet the exception is still rethrown, so callers must
            // handle it as well.
            Toast.makeText(apiCallManager.context, R.string.error_processing_request_android, Toast.LENGTH_LONG).show()
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            AppLogger.recordException(e)
            throw e
        }
    }

    /**
     * Same flow as addFavoriteItems but calling getFavoriteItems; a successful response still
     * returns null when its body is empty.
     */
    public suspend fun getFavoriteItems(request: GetFavoriteItemsRequest): GetFavoriteItemsResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            return try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getFavoriteItems(request)
                        val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                        crashlyticsWrapper.logMessage(response.raw().request.url.toString())
                        if (response.isSuccessful) {
                            response.body()
                        } else {
                            // This error path depends on GetFavoriteItemsResponse having a public
                            // no-argument constructor.
                            val result = GetFavoriteItemsResponse::class.java.newInstance()
                            if (result is LceResponse) {
                                // Only error.responseStatus is copied below; nothing else from the
                                // error body reaches the returned object.
                                val error = try { response.errorBody()?.let { apiCallManager.toErrorResponse(it) } } catch (e: Exception) { null }
                                if (error != null) {
                                    crashlyticsWrapper.logMessage(error.responseStatus.toString())
                                    result.responseStatus = error.responseStatus
                                    return@withTimeout result
                                }
                            } else {
                                AppLogger.recordException(IllegalStateException())
                            }
                            // Also the result when the type check fails, after an
                            // IllegalStateException is recorded.
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Callers get null both for a timeout and for an unreadable error response, so the
                // return value alone cannot tell them apart.
                AppLogger.recordException(e)
                null
            } catch (e: Exception) {
                Logger.d(e)
                AppLogger.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            Logger.d(e)
            AppLogger.recordException(e)
            return null
        } catch (e: FirebaseException) {
            Logger.d(e)
            LceApplication.appCheckToken = ""
            AppLogger.recordException(e)
            Toast.makeText(apiCallManager.context, R.string.error_processing_request_android, Toast.LENGTH_LONG).show()
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            AppLogger.recordException(e)
            throw e
        }
    }

    /**
     * Returns the general LceResponse type: on success whatever body the service declares, on
     * error a bare LceResponse with only responseStatus set.
     */
    public suspend fun removeFavoriteItems(request: RemoveFavoriteItemsRequest): LceResponse? {
        try {
            // Fetch an App Check token first when the remote config enables it
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            return try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.removeFavoriteItems(request)
                        val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                        crashlyticsWrapper.logMessage(response.raw().request.url.toString())
                        if (response.isSuccessful) {
                            response.body()
                        } else {
                            val result = LceResponse::class.java.newInstance()
                            if (result is LceResponse) {
                                val error = try { response.errorBody()?.let { apiCallManager.toErrorResponse(it) } } catch (e: Exception) { null }
                                if (error != null) {
                                    crashlyticsWrapper.logMessage(error.responseStatus.toString())
                                    result.responseStatus = error.responseStatus
                                    // For example, a 404 whose error body converts returns an
                                    // LceResponse holding that status instead of null.
                                    return@withTimeout result
                                }
                            } else {
                                AppLogger.recordException(IllegalStateException())
                            }
                            null
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                AppLogger.recordException(e)
                null
            } catch (e: Exception) {
                Logger.d(e)
                AppLogger.recordException(e)
                // Other failures, such as network errors thrown by the service call, propagate to
                // the caller after being recorded here and again in the outer handlers.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            Logger.d(e)
            AppLogger.recordException(e)
            return null
        } catch (e: FirebaseException) {
            Logger.d(e)
            LceApplication.appCheckToken = ""
            AppLogger.recordException(e)
            Toast.makeText(apiCallManager.context, R.string.error_processing_request_android, Toast.LENGTH_LONG).show()
            // Rethrown after the toast, so the caller's coroutine sees the FirebaseException.
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            AppLogger.recordException(e)
            throw e
        }
    }
}
