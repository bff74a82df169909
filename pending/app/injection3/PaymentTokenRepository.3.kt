package app.injection3

import com.google.firebase.FirebaseException
import com.google.gson.Gson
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
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.ApiResult
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.ResponseStatus
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

class PaymentTokenRepository(
    private val apiCallManager: ApiCallManager,
    private val requestHeaderBuilder: RequestHeaderProvider,
    private val lceMobileService: LceMobileService,
) {
    suspend fun generateCybersourceKey(
        generateCybersourceKeyRequest: GenerateCybersourceKeyRequest,
    ): GenerateCybersourceKeyResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.prepareHeaders()
            lceMobileService.generateCybersourceKey(headers, generateCybersourceKeyRequest)
        }

    suspend fun getBamboraToken(bamboraRequest: BamboraRequest): BamboraResponse? =
        callApi {
            // The service is built per call from the request's own URL, so each request picks its
            // endpoint. No App Check token is fetched for these calls.
            RetrofitClient.createService(bamboraRequest.transactionUrl, BamboraService::class.java)
                .getBamboraToken(bamboraRequest)
        }

    suspend fun getVantivToken(vantivRequest: VantivRequest): VantivResponse? =
        callApi {
            RetrofitClient.createService(vantivRequest.tokenUrl, VantivService::class.java)
                .getVantivToken(vantivRequest)
        }

    suspend fun registerPaymentToken(
        registerTokenRequest: RegisterTokenRequest,
        shouldRequestAppCheckToken: Boolean,
    ): RegisterTokenResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.prepareHeaders(shouldRequestAppCheckToken)
            lceMobileService.registerPaymentToken(headers, registerTokenRequest)
        }

    suspend fun getPaymentTokens(
        shouldRequestAppCheckToken: Boolean,
        paymentTokensRequest: PaymentTokensRequest,
    ): PaymentTokensResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.prepareHeaders(shouldRequestAppCheckToken)
            lceMobileService.getPaymentTokens(headers, paymentTokensRequest)
        }

    suspend fun removePaymentToken(
        shouldRequestAppCheckToken: Boolean,
        removePaymentTokenFromAccountRequest: RemovePaymentTokenFromAccountRequest,
    ): LceResponse? =
        callWithAppCheck(useReplayToken = true) {
            val headers = requestHeaderBuilder.prepareHeaders(shouldRequestAppCheckToken)
            lceMobileService.removePaymentToken(headers, removePaymentTokenFromAccountRequest)
        }

    suspend fun verifyCreditCardCvv(
        shouldRequestAppCheckToken: Boolean,
        cvvCheckoutAuthorizationRequest: CvvCheckoutAuthorizationRequest,
    ): CvvAuthorizationStatus? =
        callWithAppCheck(useReplayToken = false) {
            val headers = requestHeaderBuilder.prepareHeaders(shouldRequestAppCheckToken)
            lceMobileService.verifyCreditCardCvv(headers, cvvCheckoutAuthorizationRequest)
        }

    suspend fun appLog(appLogRequest: AppLogRequest): ResponseStatus? =
        callWithAppCheck(useReplayToken = false) {
            val headers = requestHeaderBuilder.prepareHeaders()
            lceMobileService.appLog(headers, appLogRequest)
        }

    suspend fun getCybersourceToken(
        cybersourceTokenRequest: CybersourceTokenRequest,
    ): ApiResult<CybersourceResponse> {
        // This call bypasses callApi and App Check. It runs on the caller's context, and its
        // exceptions reach the caller unlogged.
        val service = RetrofitClient.createService(
            "https://flex.cybersource.com/cybersource/flex/v1/",
            CybersourceService::class.java,
        )
        val response = service.tokens(cybersourceTokenRequest)
        // Success means a 2xx code, and the body can still be null.
        return if (response.isSuccessful) {
            Timber.e("cybersource response: ${response.code()}")
            ApiResult.Success(response.body())
        } else {
            // Any non-400 failure returns Error with a null errorResult.
            var errorResult: CybersourceErrorResult? = null
            // Only a 400 response carries a parsable error body
            if (response.code() == 400) {
                // A missing error body passes null to Gson, which returns null rather than
                // throwing.
                errorResult = Gson().fromJson(response.errorBody()?.string(), CybersourceErrorResult::class.java)
            }
            ApiResult.Error(CybersourceResponse(errorResult = errorResult))
        }
    }

    // Fetches a Firebase App Check token when enabled, then runs the call; an App Check
    // failure clears the cached token and reports the error before rethrowing.
    private suspend inline fun <T> callWithAppCheck(
        useReplayToken: Boolean,
        crossinline block: suspend () -> T,
    ): T? {
        try {
            // The token is fetched before the block runs, so headers built inside the block are
            // prepared after the fetch. When remote config disables App Check, the block runs
            // without any fetch.
            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                // Token registration, lookup, removal and key generation pass true here. CVV
                // verification and app logging pass false.
                if (useReplayToken) {
                    apiCallManager.getAppCheckReplayToken()
                } else {
                    apiCallManager.getAppCheckToken()
                }
            }
            return callApi(block)
        } catch (e: TimeoutCancellationException) {
            Timber.w(e)
            apiCallManager.crashlyticsWrapper.logException(e)
            return null
        } catch (e: FirebaseException) {
            Timber.w(e)
            // Clearing the cached App Check token keeps a failed token from being reused on the
            // next call. The error dialog is shown, and the caller still receives the exception.
            LceApplication.appCheckToken = ""
            apiCallManager.crashlyticsWrapper.logException(e)
            apiCallManager.showError(R.string.error_processing_request_android, 1)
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
            // The block always runs on the IO dispatcher, whatever context the caller uses.
            withContext(apiCallManager.dispatcherProvider.io) { block() }
        } catch (e: TimeoutCancellationException) {
            apiCallManager.crashlyticsWrapper.logException(e)
            null
        } catch (e: Exception) {
            Timber.w(e)
            apiCallManager.crashlyticsWrapper.logException(e)
            throw e
        }
}
