/*
 * Wraps each checkout and 3-D Secure call on LceMobileService in the same suspend pattern, which
 * returns the parsed body, returns null, or throws. When the remote-config flag is on, each method
 * first fetches an App Check token on the caller's dispatcher. It then switches to the io
 * dispatcher, builds the request header, makes the call and passes the response to
 * apiCallManager.getResponseBody. An inner try turns timeouts of the call into null and logs,
 * records and rethrows every other exception. An outer try returns null after token-fetch
 * timeouts, and on FirebaseException clears LceApplication.appCheckToken and shows a long toast
 * before rethrowing.
 */
package app.checkout

import android.widget.Toast
import app.melnolio.GenerateJWTResponse
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.checkout.ConfirmOrderRequest
import com.alvolio.checkout.RiskyCustomerRequest
import com.alvolio.checkout.ValidateNITRequest
import com.alvolio.checkout.cardinal3DS.GenerateJWTRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationResponse
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.RequestHeaderProvider
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Apart from its three constructor dependencies the class keeps no state, so calls on one instance
 * do not affect each other; the service and header provider are public vals and callers can reach
 * them too.
 */
class CheckoutRepository(

    private val apiCallManager: ApiCallManager,
    val lceMobileService: LceMobileService,
    val requestHeaderBuilder: RequestHeaderProvider
) {

    /**
     * Returns the JWT response body for the 3-D Secure flow, null on a timeout, or rethrows any
     * other failure after it has been reported.
     */
    suspend fun generateJwtToken(request: GenerateJWTRequest): GenerateJWTResponse? {
        try {
            // The token fetch runs outside the inner try, so its failures skip the inner catches
            // and go straight to the outer ones.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                // The header is built inside this block, so getRequestHeader always runs after any
                // App Check fetch has finished and on the io dispatcher.
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.generateJwtToken(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                // Only a timeout of the service call lands here: it is recorded but not passed to
                // Logger, and null is returned, so callers must treat null as a timeout.
                apiCallManager.crashlyticsWrapper.recordException(e)
                return null
            } catch (exception: Exception) {
                // Every other exception, including plain coroutine cancellation and a
                // FirebaseException from the call, is logged and recorded here and then rethrown
                // into the outer catches, which report it again.
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            // Inner timeouts already returned null, so this branch sees only a timeout from
            // getAppCheckToken; after logging, control falls through to the final return null.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            // Example: the call throws a FirebaseException, which is logged and recorded by the
            // inner catch, logged again here, then the shared token is reset, the toast is shown,
            // and the exception propagates to the caller.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            // Non-Firebase failures get a second log and record pass through ApiCallLog before
            // they propagate, so crash reports may contain the same exception twice.
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        // Reachable only after the outer timeout branch, since every other path returns or throws.
        return null
    }

    /**
     * Same flow as generateJwtToken for the risky-customer check; isApiCallCache is accepted, but
     * nothing in the body reads it.
     */
    suspend fun getRiskyCustomer(request: RiskyCustomerRequest, isApiCallCache: Boolean): RiskyCustomerResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                // As in every method, the token fetch only happens when isAppCheckEnabled returns
                // true; otherwise the call goes out without that step.
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.getRiskyCustomer(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                // A call timeout yields null here, which looks the same to the caller as an outer
                // token-fetch timeout.
                apiCallManager.crashlyticsWrapper.recordException(e)
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            // Clearing this app-wide field affects all later requests from any repository that
            // reads it, not just this one.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        return null
    }

    /**
     * Validates the order ahead of 3-D Secure, using the same request type that process3DSPayment
     * and validate3DSPayment send.
     */
    suspend fun orderValidation(request: OrderValidationRequest): OrderValidationResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.orderValidation(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                // Null from this method means a timeout, not a failed validation; a validation
                // result has to come from the parsed body.
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        return null
    }

    /**
     * Sends the order confirmation; isApiCallCache is unused here as in getRiskyCustomer, so
     * caching depends on the caller.
     */
    suspend fun placeOrder(request: ConfirmOrderRequest, isApiCallCache: Boolean): ConfirmOrderResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.placeOrder(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                // A timeout here returns null even though the server may have received the order,
                // so callers should not take null to mean the order was not placed.
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            // The toast shows one generic processing-error string for any FirebaseException,
            // whether it came from the token fetch or from the order call.
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        return null
    }

    /**
     * Runs the 3-D Secure payment step with an OrderValidationRequest and returns a
     * Process3DSPaymentResponse, the same type that validate3DSPayment returns.
     */
    suspend fun process3DSPayment(request: OrderValidationRequest): Process3DSPaymentResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.process3DSPayment(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                // A timed-out payment call returns null without a Logger entry; only the crash
                // reporter records it.
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        return null
    }

    /**
     * Validates the 3-D Secure result through the same pipeline; only the service method differs
     * from process3DSPayment.
     */
    suspend fun validate3DSPayment(request: OrderValidationRequest): Process3DSPaymentResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.validate3DSPayment(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            // Same reset-then-toast order as in every other method, so the token field is cleared
            // before the user sees the error.
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        return null
    }

    /**
     * Validates a NIT through the shared wrapper and returns the parsed ValidateNitResponse, null
     * on timeout, or rethrows.
     */
    suspend fun validateNIT(request: ValidateNITRequest): ValidateNitResponse? {

        try {
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled())
                apiCallManager.getAppCheckToken()
            try {
                return withContext(apiCallManager.dispatcherProvider.io) {
                    apiCallManager.getResponseBody(
                        lceMobileService.validateNIT(requestHeaderBuilder.getRequestHeader(), request)
                    )
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                return null
            } catch (exception: Exception) {
                Logger.error(exception)
                apiCallManager.crashlyticsWrapper.recordException(exception)
                // Rethrown exceptions reach the outer handlers, where FirebaseException is checked
                // before the general Exception branch, so Firebase errors always get the reset and
                // the toast.
                throw exception
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
        } catch (exception: FirebaseException) {
            Logger.error(exception)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, exception, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw exception
        } catch (exception: Exception) {
            ApiCallLog.logAndRecord(exception, apiCallManager, exception)
            throw exception
        }
        // As in the other methods, this null follows only a timeout during the App Check token
        // fetch.
        return null
    }
}
