/*
 * Wraps payment-token network calls in coroutines, split between backend calls and calls to
 * payment processors. Backend calls through lceMobileService pass through callWithAppCheck, which
 * fetches an App Check token when remote config enables it and then hands the call to callApi for
 * the IO dispatcher, timeout and logging handling. Processor calls build a Retrofit service per
 * call on a base URL chosen by processorUrl. The nested request-block classes each issue one call,
 * the timeout variants add withTimeout around it, and an unsuccessful response becomes a
 * reflectively created empty response holding the parsed error status, or null.
 */
package app.injection3

import android.widget.Toast
import androidx.preference.PreferenceManager
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.tokenization.bambora.BamboraRequest
import com.alvolio.tokenization.bambora.BamboraResponse
import com.alvolio.tokenization.bambora.BamboraService
import com.alvolio.tokenization.common.AppLogRequest
import com.alvolio.tokenization.common.CvvAuthorizationStatus
import com.alvolio.tokenization.common.CvvCheckoutAuthorizationRequest
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.tokenization.common.RegisterTokenResponse
import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.tokenization.cybersource.CybersourceErrorResult
import com.alvolio.tokenization.cybersource.CybersourceResponse
import com.alvolio.tokenization.cybersource.CybersourceService
import com.alvolio.tokenization.cybersource.CybersourceTokenRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyResponse
import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivResponse
import com.alvolio.tokenization.vantiv.VantivService
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.ApiResult
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.ResponseStatus
import com.google.firebase.FirebaseException
import com.google.gson.Gson
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.net.URI

/**
 * apiCallManager supplies the context, dispatchers, crash logging, timeout, gson and error parsing
 * used throughout; requestHeaderBuilder and lceMobileService are public and are also read by the
 * nested request blocks through a repository instance.
 */
class PaymentTokenRepository(
    private val apiCallManager: ApiCallManager,
    val requestHeaderBuilder: RequestHeaderProvider,
    val lceMobileService: LceMobileService,
) {
    /**
     * Returns null both on a timeout inside the call and when the backend answers with a non-2xx
     * status, since Retrofit's body() is null for unsuccessful responses; other exceptions reach
     * the caller after logging.
     */
    suspend fun generateCybersourceKey(
        generateCybersourceKeyRequest: GenerateCybersourceKeyRequest,
    ): GenerateCybersourceKeyResponse? =
        callWithAppCheck(useReplayToken = true) {
            lceMobileService.generateCybersourceKey(requestHeaderBuilder.getRequestHeader(), generateCybersourceKeyRequest).body()
        }

    suspend fun getBamboraToken(bamboraRequest: BamboraRequest): BamboraResponse? =
        callApi {
            // A new service is built per call. No App Check token is fetched for these calls.
            RetrofitClient.createService(processorUrl("https://api.na.bambora.com/scripts/tokenization/"), BamboraService::class.java)
                .tokens(bamboraRequest)?.body()
        }

    /**
     * The paypage id goes positionally and the remaining fields by name, so each lands on its
     * matching VantivService.paypage parameter; a non-2xx reply gives null through body().
     */
    suspend fun getVantivToken(vantivRequest: VantivRequest): VantivResponse? =
        callApi {
            RetrofitClient.createService(processorUrl("https://request.eprotect.vantivcnp.com/eProtect/"), VantivService::class.java)
                .paypage(
                    vantivRequest.paypageId,
                    accountNumber = vantivRequest.accountNumber,
                    cvv = vantivRequest.cvv,
                    checkoutIdMode = vantivRequest.checkoutIdMode,
                ).body()
        }

    /**
     * Key generation, registration, listing and removal fetch the replay App Check token; the CVV
     * check and appLog fetch the ordinary one.
     */
    suspend fun registerPaymentToken(
        registerTokenRequest: RegisterTokenRequest,
        shouldRequestAppCheckToken: Boolean,
    ): RegisterTokenResponse? =
        callWithAppCheck(useReplayToken = true) {
            // Built inside the block, so the headers are created on the IO dispatcher and only
            // after any App Check fetch has completed.
            val headers = requestHeaderBuilder.getRequestHeader()
            lceMobileService.registerTokenV6(headers, registerTokenRequest).body()
        }

    suspend fun getPaymentTokens(
        shouldRequestAppCheckToken: Boolean,
        paymentTokensRequest: PaymentTokensRequest,
    ): PaymentTokensResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.getRequestHeader()
            lceMobileService.getPaymentTokensForAccountV6(headers, paymentTokensRequest).body()
        }

    suspend fun removePaymentToken(
        shouldRequestAppCheckToken: Boolean,
        removePaymentTokenFromAccountRequest: RemovePaymentTokenFromAccountRequest,
    ): LceResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.getRequestHeader()
            lceMobileService.removePaymentTokenFromAccountV6(headers, removePaymentTokenFromAccountRequest).body()
        }

    /**
     * Overloaded by the isRaftEnabled variant further down, which applies its own timeout and
     * error-status mapping but fetches no App Check token.
     */
    suspend fun verifyCreditCardCvv(
        shouldRequestAppCheckToken: Boolean,
        cvvCheckoutAuthorizationRequest: CvvCheckoutAuthorizationRequest,
    ): CvvAuthorizationStatus? =
        callWithAppCheck(useReplayToken = false) {
            val headers = requestHeaderBuilder.getRequestHeader()
            lceMobileService.cvvCheckoutAuthorizationV6(headers, cvvCheckoutAuthorizationRequest).body()
        }

    suspend fun appLog(appLogRequest: AppLogRequest): ResponseStatus? =
        callWithAppCheck(useReplayToken = false) {
            lceMobileService.appLog(requestHeaderBuilder.getRequestHeader(), appLogRequest).body()
        }

    /**
     * Runs on the caller's dispatcher with no App Check fetch, timeout or exception handling, so
     * network and parsing exceptions reach the caller; an HTTP failure comes back as
     * ApiResult.Error rather than null.
     */
    suspend fun getCybersourceToken(
        cybersourceTokenRequest: CybersourceTokenRequest,
    ): ApiResult<CybersourceResponse?> {
        val service = RetrofitClient.createService(
            processorUrl("https://flex.cybersource.com/cybersource/flex/v1/"),
            CybersourceService::class.java,
        )
        val response = service.tokens(cybersourceTokenRequest)
        return if (response.isSuccessful) {
            Timber.e("cybersource response: ${response.code()}")
            // A 2xx reply with an empty body still yields Success holding null.
            ApiResult.Success(response.body())
        } else {
            var errorResult: CybersourceErrorResult? = null
            // Only a 400 response carries a parsable error body
            if (response.code() == 400) {
                // Gson returns null for a null string, so a missing error body leaves errorResult
                // null; string() consumes the body, so it cannot be read again afterwards.
                errorResult = Gson().fromJson(response.errorBody()?.string(), CybersourceErrorResult::class.java)
            }
            // Any other failing status, such as 401 or 500, arrives here with errorResult still
            // null, so the caller gets an Error whose CybersourceResponse has no error detail.
            ApiResult.Error(CybersourceResponse(errorResult = errorResult))
        }
    }

    /** A processor's address; the custom environment setting points it at the same machine as the API. */
    private fun processorUrl(url: String): String {
        // Preferences are read on every call, so a change to the environment setting applies to
        // the next processor request without rebuilding the repository.
        val prefs = PreferenceManager.getDefaultSharedPreferences(apiCallManager.context)
        // A missing selectedEnvironment reads as an empty string and keeps the fixed URL. Under
        // CUSTOM, resolve() with the fixed URL's absolute path keeps the custom endpoint's scheme,
        // host and port and replaces its path: a custom endpoint on port 8080 with path /api/,
        // combined with the Vantiv URL, gives that host and port with path /eProtect/.
        return if (prefs.getString("selectedEnvironment", "") != "CUSTOM") url
        else URI.create(prefs.getString("customEndpointURL", "")!!).resolve(URI.create(url).path).toString()
    }

    // Fetches a Firebase App Check token when enabled, then runs the call; an App Check
    // failure clears the cached token and reports the error before rethrowing.
    private suspend inline fun <T> callWithAppCheck(
        useReplayToken: Boolean,
        crossinline block: suspend () -> T,
    ): T? {
        // The try covers both the token fetch and the call, so a failure in either goes through
        // the handlers below.
        try {
            // With App Check disabled in remote config, the call proceeds without any token fetch.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                if (useReplayToken) {
                    // The returned token is not read here; the fetch only has to finish before the
                    // call starts.
                    apiCallManager.getAppCheckReplayToken()
                } else {
                    apiCallManager.getAppCheckToken()
                }
            }
            // callApi already turns a timeout inside block into null, so the timeout handler below
            // sees only timeouts raised outside block, such as during the token fetch.
            return callApi(block)
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is itself an Exception subclass, so its handler must
            // come before the general one; with the order reversed it would never run and timeouts
            // would be rethrown.
            Timber.w(e)
            apiCallManager.crashlyticsWrapper.logException(e)
            return null
        } catch (e: FirebaseException) {
            Timber.w(e)
            LceApplication.appCheckToken = ""
            apiCallManager.crashlyticsWrapper.logException(e)
            // This is the only place in this file that shows the user an error; other failures
            // here are only logged before being rethrown.
            apiCallManager.showError(R.string.error_processing_request_android, Toast.LENGTH_LONG)
            // The exception still propagates after the toast, so callers must handle
            // FirebaseException themselves.
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            apiCallManager.crashlyticsWrapper.logException(e)
            throw e
        }
    }

    // Runs the call on the IO dispatcher; a timeout yields null, other failures are logged and rethrown.
    private suspend inline fun <T> callApi(crossinline block: suspend () -> T): T? =
        try {
            // crossinline is required because block is invoked inside the withContext lambda,
            // which rules out a non-local return from it.
            withContext(apiCallManager.dispatcherProvider.io) { block() }
        } catch (e: TimeoutCancellationException) {
            apiCallManager.crashlyticsWrapper.logException(e)
            // A timeout is logged to crash reporting but not to Timber, unlike the other failures
            // below.
            null
        } catch (e: Exception) {
            Timber.w(e)
            apiCallManager.crashlyticsWrapper.logException(e)
            throw e
        }

    /**
     * Applies its own withTimeout and does not catch TimeoutCancellationException, so a timeout
     * reaches the caller as an exception instead of null.
     */
    suspend fun verifyCreditCardCvv(
        request: CvvCheckoutAuthorizationRequest,
        isRaftEnabled: Boolean
    ): CvvAuthorizationStatus? = withTimeout(apiCallManager.apiTimeoutSeconds) {
        // isRaftEnabled picks the V6 endpoint with request headers; otherwise the older endpoint
        // is called with the request alone.
        val response = if (isRaftEnabled) {
            lceMobileService.cvvCheckoutAuthorizationV6(requestHeaderBuilder.getRequestHeader(), request)
        } else {
            lceMobileService.cvvCheckoutAuthorization(request)
        }

        // When the helper reports success, the body from loggedBody is returned, cast to
        // CvvAuthorizationStatus?.
        if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
            return@withTimeout ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            ) as CvvAuthorizationStatus?
        }

        // newInstance needs a no-argument constructor; this empty object is returned only if it is
        // an LceResponse and an error status was parsed.
        val genericResponse = CvvAuthorizationStatus::class.java.newInstance()

        if (genericResponse is LceResponse) {
            val errorResponse: LceResponse? = try {
                // A missing error body gives null through the safe call, just as a parse failure
                // does below.
                response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
            } catch (e: Exception) {
                // Error body could not be parsed
                null
            }

            // For example, an error body whose responseStatus parses comes back as an otherwise
            // empty object carrying only that status.
            if (errorResponse != null) {
                ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                genericResponse.responseStatus = errorResponse.responseStatus
                return@withTimeout genericResponse
            }
        } else {
            // When CvvAuthorizationStatus is not an LceResponse, the failure is only logged and
            // the method falls through to null.
            ApiCallLog.logFailureMessage(apiCallManager, null)
        }

        // Null here means the call failed and no error status could be read from it.
        return@withTimeout null
    }


    /**
     * Wraps GenerateKeyRequestBlock in withTimeout; a timeout is not caught here and reaches the
     * caller as TimeoutCancellationException.
     */
    class GenerateKeyTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val repository: PaymentTokenRepository,
        val request: GenerateCybersourceKeyRequest,
    ) {
        suspend operator fun invoke() = withTimeout(apiCallManager.apiTimeoutSeconds) {
            GenerateKeyRequestBlock(
                apiCallManager = apiCallManager,
                repository = repository,
                request = request
            ).invoke()
        }

        class GenerateKeyRequestBlock(
            val apiCallManager: ApiCallManager,
            val repository: PaymentTokenRepository,
            val request: GenerateCybersourceKeyRequest,
        ) {

            /**
             * Calls the header-less generateCybersourceKey overload directly, with no App Check
             * fetch or dispatcher switch, then maps failure in the same way as the isRaftEnabled
             * CVV check.
             */
            suspend operator fun invoke(): GenerateCybersourceKeyResponse? {
                val response = repository.lceMobileService.generateCybersourceKey(
                    request
                )
                if (ApiCallLog.logRequestUrlAndCheckSuccess(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    return ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = GenerateCybersourceKeyResponse::class.java.newInstance()
                if (emptyResponse is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as GenerateCybersourceKeyResponse
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                return null
            }
        }
    }

    /**
     * Has no withTimeout of its own, unlike the request blocks wrapped by the timeout classes.
     */
    class PaymentTokensRequestBlock(
        val apiCallManager: ApiCallManager,
        val isRaftEnabled: Boolean,
        val repository: PaymentTokenRepository,
        val request: PaymentTokensRequest,
    ) {

        suspend operator fun invoke(): PaymentTokensResponse? {
            // The when covers both Boolean values, so response is always assigned: the V6 call
            // with headers from the repository's builder, or the older header-less call.
            val response = when (isRaftEnabled) {
                true -> {
                    repository.lceMobileService.getPaymentTokensForAccountV6(
                        repository.requestHeaderBuilder.getRequestHeader(),
                        request
                    )
                }
                false -> {
                    repository.lceMobileService.getPaymentTokensForAccount(request)
                }
            }
            if (ApiCallLog.logRequestUrlAndCheckSuccess(
                    apiCallManager.crashlyticsWrapper,
                    response.raw().request.url.toString(),
                    response
                )
            ) {
                return ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            }
            // On failure, an empty response carries the status parsed from the error body
            val emptyResponse: Any = PaymentTokensResponse::class.java.newInstance()
            if (emptyResponse is LceResponse) {
                val errorResponse = try {
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    emptyResponse.responseStatus = errorResponse.responseStatus
                    return emptyResponse as PaymentTokensResponse
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
            }
            // Reached when the error body is missing or unparsable, or when PaymentTokensResponse
            // is not an LceResponse.
            return null
        }

    }


    /**
     * Same shape as GenerateKeyTimeoutBlock: one AppLogRequestBlock call under withTimeout, with
     * timeouts propagating to the caller.
     */
    class AppLogTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val repository: PaymentTokenRepository,
        val request: AppLogRequest,
    ) {
        suspend operator fun invoke() =
            withTimeout(apiCallManager.apiTimeoutSeconds) {
                AppLogRequestBlock(
                    apiCallManager = apiCallManager,
                    repository = repository,
                    request = request
                ).invoke()
            }

        class AppLogRequestBlock(
            val apiCallManager: ApiCallManager,
            val repository: PaymentTokenRepository,
            val request: AppLogRequest,
        ) {
            /**
             * Unlike the repository's appLog, this calls the header-less appLog overload with no
             * App Check fetch.
             */
            suspend operator fun invoke(): ResponseStatus? {
                val response = repository.lceMobileService.appLog(
                    request
                )
                if (ApiCallLog.logRequestUrlAndCheckSuccess(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    return ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = ResponseStatus::class.java.newInstance()
                if (emptyResponse is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as ResponseStatus
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                return null
            }
        }
    }

    /**
     * Needs no repository, since the processor call builds its own Retrofit service.
     */
    class BamboraTokenTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val request: BamboraRequest,
    ) {
        suspend operator fun invoke() = withTimeout(apiCallManager.apiTimeoutSeconds) {
            BamboraTokenRequestBlock(
                apiCallManager = apiCallManager,
                request = request
            ).invoke()
        }

        class BamboraTokenRequestBlock(
            val apiCallManager: ApiCallManager,
            val request: BamboraRequest,
        ) {
            suspend operator fun invoke(): BamboraResponse? {
                // Uses the fixed base URL rather than processorUrl, so the custom environment
                // setting does not redirect this call as it does getBamboraToken.
                val response = RetrofitClient.createService(
                    "https://api.na.bambora.com/scripts/tokenization/",
                    BamboraService::class.java
                ).tokens(
                    request
                )
                if (ApiCallLog.logRequestUrlAndCheckSuccess(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    return ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = BamboraResponse::class.java.newInstance()
                // A BamboraResponse that is not an LceResponse takes the else branch, which logs
                // the failure and leads to null.
                if (emptyResponse is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as BamboraResponse
                    }
                } else {
                    ApiCallLog.logFailureMessage(apiCallManager, null)
                }
                return null
            }
        }
    }
}
