/*
 * Fetches cart total prices from the web service, first getting an App Check token when remote
 * config enables it. The call runs on the IO dispatcher under a timeout and returns the parsed
 * body on success. On an HTTP failure it returns a bare response that carries only the error
 * body's status, or null. Timeouts yield null. Other exceptions are logged and rethrown to the
 * caller.
 */
package app.cart2

import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.cart.cartprice.CartTotalPricesRequest
import com.alvolio.cart.cartprice.CartTotalPricesResponse
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

class CartPriceRepository(private val apiCallManager: ApiCallManager, private val lceMobileService: LceMobileService) {

    suspend fun getCartTotalPrices(cartTotalPricesRequest: CartTotalPricesRequest): CartTotalPricesResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                // The network call and body parsing both run on the IO dispatcher and are bounded
                // by the timeout, so a slow server ends in a TimeoutCancellationException rather
                // than a hang.
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        val onlineOrderApiResponse = lceMobileService.getCartTotalPrices(cartTotalPricesRequest)
                        if (ApiCallLog.logRequestUrlAndCheckSuccess(
                                apiCallManager.crashlyticsWrapper,
                                onlineOrderApiResponse.raw().request.url.toString(),
                                onlineOrderApiResponse
                            )
                        ) {
                            ApiCallLog.loggedBody(
                                onlineOrderApiResponse, apiCallManager.gson, apiCallManager.crashlyticsWrapper
                            )
                        } else {
                            // Unsuccessful call: take the response status from the error body, if any
                            val emptyResponse = CartTotalPricesResponse::class.java.newInstance()
                            // This runtime check passes only if the response type extends
                            // LceResponse; otherwise there is no status field to fill.
                            if (emptyResponse is LceResponse) {
                                val errorResponse: LceResponse? = try {
                                    // A missing or unparseable error body gives null, so it is
                                    // handled like having no status at all.
                                    onlineOrderApiResponse.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                                } catch (e: Exception) {
                                    null
                                }
                                if (errorResponse != null) {
                                    ApiCallLog.logFailedStatus(
                                        errorResponse.responseStatus, apiCallManager.crashlyticsWrapper
                                    )
                                    emptyResponse.responseStatus = errorResponse.responseStatus
                                    // The caller gets a non-null object with only the status set,
                                    // which tells a server error apart from a null result.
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
                AppLogger.logException(e)
                null
            } catch (e: Exception) {
                Logger.d(e)
                AppLogger.logException(e)
                // The rethrown exception also passes through the outer handlers, so it is logged a
                // second time. A FirebaseException takes the outer Firebase branch.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.d(e)
            // On a Firebase failure the stored App Check token is cleared before the error is
            // shown and rethrown.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(
                apiCallManager, e,
                R.string.error_processing_request_android, 1
            )
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }
}
