/*
 * Fetches one store's details from the mobile web service on the IO dispatcher under a time limit,
 * first getting an App Check token when remote config enables it. A successful body is returned
 * after logging. A failed response becomes an empty StoreDetailsResponse carrying the parsed error
 * status, or null when no error body can be read. Timeouts give null, while Firebase and other
 * exceptions are logged and rethrown to the caller.
 */
package storedetails

import android.widget.Toast
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.json.StoreDetailsResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

class StoreDetailsRepository(
    private val apiCallManager: ApiCallManager,
    private val headerBuilder: RequestHeaderProvider,
    private val lceMobileService: LceMobileService
) {
    // fetches a single store by its location number; a timeout yields null
    @Throws(FirebaseException::class)
    suspend fun getStoreByLocationNumber(locationNumber: Int): StoreDetailsResponse? {
        try {
            // The token fetch runs outside the inner try, so a FirebaseException from it reaches
            // the outer handler that resets the token and shows an error.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            return try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val response = lceMobileService.getStoreByLocationNumber(headerBuilder.getRequestHeader(), locationNumber)
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                            ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                        } else {
                            // Built by reflection to test whether StoreDetailsResponse is an
                            // LceResponse able to carry a responseStatus; if it is not, the
                            // failure message is logged and null is returned.
                            val result = StoreDetailsResponse::class.java.newInstance()
                            if (result is LceResponse) {
                                val errorResponse = try {
                                    // An error body that cannot be converted counts the same as
                                    // having none.
                                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                                    result.responseStatus = errorResponse.responseStatus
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
                AppLogger.logException(e)
                null
            } catch (e: Exception) {
                Logger.logThrowable(e)
                AppLogger.logException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            return null
        } catch (e: FirebaseException) {
            Logger.logThrowable(e)
            // Resets the App Check token held on LceApplication before showing a long error toast
            // and rethrowing.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
