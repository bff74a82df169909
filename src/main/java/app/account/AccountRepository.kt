/*
 * Wraps the account calls of LceMobileService (delete, create, progressive create, password change
 * and inquiry, login, customer info, order linking, email and update) in suspend functions that
 * add a timeout, logging and error recording. There are two shapes. Four overloads take an
 * ApiCallManager argument and run in the caller's context. On a failed response they return a new
 * empty result whose responseStatus is copied from the parsed error body, and a timeout leaves
 * them as an exception. Ten methods take only the request body, run an App Check step first, then
 * call the service with a header from requestHeaderBuilder on the io dispatcher, giving null on
 * timeout and rethrowing other failures after logging and recording them.
 */
package app.account

import android.widget.Toast
import com.alvolio.LceApplication
import com.alvolio.R
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.ChangePasswordRequest
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.CreateProgressiveAccountRequest
import com.alvolio.webservice.json.DeleteAccountRequest
import com.alvolio.webservice.json.GetCustomerInfoRequest
import com.alvolio.webservice.json.LinkOrderToAccountRequest
import com.alvolio.webservice.json.LoginRequest
import com.alvolio.webservice.json.PasswordInquiryRequest
import com.alvolio.webservice.json.SendEmailRequest
import com.alvolio.webservice.json.UpdateAccountRequest
import com.google.firebase.FirebaseException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * Every method here follows one shape. It runs an optional App Check step, then the service call
 * on the io dispatcher under apiCallManager.apiTimeoutSeconds. A timeout gives null, and any other
 * failure is logged, recorded and rethrown. A change to this handling has to be repeated in all
 * ten methods to keep them alike.
 */
class AccountRepository(val apiCallManager: ApiCallManager, val lceMobileService: LceMobileService, val requestHeaderBuilder: RequestHeaderProvider) {

    /**
     * Attempts to delete the current user account
     *
     * @param apiCallManager The API infrastructure dependencies
     * @param deleteAccountRequest The delete account request data
     * @return the parsed [LceResponse], an [LceResponse] carrying the error status, or null
     */
    suspend fun deleteAccount(
        apiCallManager: ApiCallManager,
        deleteAccountRequest: DeleteAccountRequest,
    ): LceResponse? = coroutineScope {
        // Inside this method apiCallManager is the parameter, which shadows the constructor
        // property, so the timeout, gson, crash wrapper and error parser all come from the
        // caller's instance. With no dispatcher switch the call runs in the caller's context, and
        // an expired timeout leaves as TimeoutCancellationException because nothing in this method
        // catches it.
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            // Uses the service overload that takes only the request and sends no header from
            // requestHeaderBuilder, unlike the single-argument deleteAccount further down.
            val response = lceMobileService.deleteAccount(deleteAccountRequest)
            // The raw request URL is handed over for logging, and the returned flag alone decides
            // between returning the body and building an error result.
            if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                // On success the result is whatever loggedBody extracts from the response using
                // the caller's gson.
                ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            } else {
                // Class.newInstance needs an accessible no-argument constructor; without one it
                // throws, and that exception leaves this method uncaught.
                val errorHolder = LceResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    // A missing error body gives null through the safe call, and any exception
                    // while parsing it is swallowed to null, so a malformed body ends in the null
                    // result instead of a throw.
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    // The error status from the error body is copied onto the returned instance
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        // Leaves the withTimeout block early with the holder, which becomes the
                        // method's result because withTimeout is the last expression of
                        // coroutineScope; the holder carries only responseStatus, and every other
                        // field keeps its constructor default.
                        return@withTimeout errorHolder
                    }
                } else {
                    // Reached only when the reflected instance is not an LceResponse, so no status
                    // can be set on it and only a failure message is logged.
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                // Null covers an absent error body, an unparseable one and a holder that could not
                // take a status, so a caller cannot tell these cases apart.
                null
            }
        }
    }

    /**
     * Same success and error flow as the deleteAccount overload above, with AccountResponse as
     * both the declared result and the reflected error holder, and the service's header-less
     * createAccount.
     */
    suspend fun createAccount(
        apiCallManager: ApiCallManager,
        createAccountRequest: CreateAccountRequest,
    ): AccountResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.createAccount(createAccountRequest)
            if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            } else {
                // Building the holder from the declared result type keeps an error result
                // assignable to AccountResponse? for the caller.
                val errorHolder = AccountResponse::class.java.newInstance()
                // The status can be set only when AccountResponse is an LceResponse; in any other
                // case this path ends in the logged failure message and null.
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                null
            }
        }
    }

    /**
     * Follows the same error-holder flow, but is the only one of the four apiCallManager overloads
     * that sends a request header with the request.
     */
    suspend fun createProgressiveAccount(
        apiCallManager: ApiCallManager,
        createAccountRequest: CreateProgressiveAccountRequest,
    ): AccountResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            // The header is built inside withTimeout, so a slow header provider uses up part of
            // the same time budget as the service call.
            val requestHeader = requestHeaderBuilder.getRequestHeader()
            val response = lceMobileService.createProgressiveCustomerAccount(
                requestHeader,
                createAccountRequest,
            )
            if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            } else {
                val errorHolder = AccountResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                null
            }
        }
    }

    /**
     * Same error-holder flow as deleteAccount, calling the header-less changePassword service
     * overload; the single-argument changePassword below sends a header and runs on the io
     * dispatcher instead.
     */
    suspend fun changePassword(
        apiCallManager: ApiCallManager,
        changePasswordRequest: ChangePasswordRequest,
    ): LceResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.changePassword(changePasswordRequest)
            if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            } else {
                val errorHolder = LceResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                null
            }
        }
    }


    /**
     * Shows the shape of all ten single-argument methods: App Check step, then the call under io
     * and timeout, then two layers of handlers. A non-timeout failure from the call is logged and
     * recorded by the inner handler and then passes through the outer handlers as well before it
     * reaches the caller.
     */
    suspend fun changePassword(requestBody: ChangePasswordRequest): LceResponse? {
        return try {
            // The token step runs before withContext and outside withTimeout, on the caller's
            // dispatcher, so its duration does not count toward the call's timeout and its
            // failures reach only the outer handlers.
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        // The header is built only after the App Check step has finished. The body
                        // is returned straight from the service response, with none of the success
                        // check or error-body parsing the four overloads above perform.
                        lceMobileService.changePassword(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                // Rethrowing sends the exception to the outer catch clauses, which log and record
                // it again, or take the FirebaseException path if it is one.
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            // Only a TimeoutCancellationException raised by the App Check step gets here, since
            // one from the call is already turned into null inside; it also becomes null.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            // A Firebase failure blanks the shared LceApplication.appCheckToken, records the error
            // and shows the processing error as a long toast before rethrowing, so the caller
            // still sees the exception.
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            // Any other exception, including one rethrown by the inner handler, is logged and
            // recorded through ApiCallLog and rethrown, so callers of these methods must handle it
            // themselves.
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Unlike the createAccount overload above, this sends a request header, runs on the io
     * dispatcher and returns the service body as it comes, with no status copied from an error
     * body.
     */
    suspend fun createAccount(requestBody: CreateAccountRequest): AccountResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.createAccount(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Header-sending counterpart of the createProgressiveAccount overload, built on the App Check,
     * io and timeout shape described at changePassword.
     */
    suspend fun createProgressiveAccount(requestBody: CreateProgressiveAccountRequest): AccountResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.createProgressiveCustomerAccount(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Header-sending counterpart of the deleteAccount overload. A timeout here gives null, while
     * the overload lets it escape as an exception.
     */
    suspend fun deleteAccount(requestBody: DeleteAccountRequest): LceResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.deleteAccount(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Fetches customer details as an AccountResponse body. The result is null on a timeout of the
     * call or of the App Check step, and every other failure is rethrown.
     */
    suspend fun getCustomerInfo(requestBody: GetCustomerInfoRequest): AccountResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.getCustomerInfo(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Sends the order-linking request with a header and returns the LceResponse body. Its handling
     * is identical to changePassword, so a change to one handler has to be copied here.
     */
    suspend fun linkOrderToAccount(requestBody: LinkOrderToAccountRequest): LceResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.linkOrderToAccount(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Of the ten single-argument methods, login alone asks for an App Check replay token instead
     * of the standard one. Everything after the token step matches changePassword.
     */
    suspend fun loginUser(requestBody: LoginRequest): AccountResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckReplayToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.loginUser(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            // This branch blanks the same shared token field as the other methods, even though
            // this method asked for a replay token.
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Password inquiry follows the shared shape with the standard App Check token and returns the
     * LceResponse body, or null on a timeout.
     */
    suspend fun passwordInquiry(requestBody: PasswordInquiryRequest): LceResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.passwordInquiry(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Email sending follows the shared shape. The result is the LceResponse body, null after a
     * timeout, or a rethrown exception after both handler layers.
     */
    suspend fun sendEmail(requestBody: SendEmailRequest): LceResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.sendEmail(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            throw e
        }
    }

    /**
     * Account update follows the shared shape with the standard App Check token. The caller
     * receives the LceResponse body, or null after a timeout.
     */
    suspend fun updateAccount(requestBody: UpdateAccountRequest): LceResponse? {
        return try {
            if (apiCallManager.firebaseRemoteConfigHelper.shouldRequireAppCheck()) {
                apiCallManager.getAppCheckToken()
            }
            try {
                withContext(apiCallManager.dispatcherProvider.io) {
                    withTimeout(apiCallManager.apiTimeoutSeconds) {
                        lceMobileService.updateAccount(requestHeaderBuilder.getRequestHeader(), requestBody).body()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                apiCallManager.crashlyticsWrapper.recordException(e)
                null
            } catch (e: Exception) {
                Logger.log(e)
                apiCallManager.crashlyticsWrapper.recordException(e)
                throw e
            }
        } catch (e: TimeoutCancellationException) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            null
        } catch (e: FirebaseException) {
            Logger.log(e)
            LceApplication.appCheckToken = ""
            ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
            throw e
        } catch (e: Exception) {
            ApiCallLog.logAndRecord(e, apiCallManager, e)
            // As in each method of this shape, the exception reaches the caller only after both
            // handler layers have logged and recorded it.
            throw e
        }
    }
}

// The App Check flag as RemoteConfigHelper declares it
private fun RemoteConfigHelper.shouldRequireAppCheck() = isAppCheckEnabled()
