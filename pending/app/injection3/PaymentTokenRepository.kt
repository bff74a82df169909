package app.injection3

import com.alvolio.tokenization.bambora.BamboraRequest
import com.alvolio.tokenization.bambora.BamboraResponse
import com.alvolio.tokenization.bambora.BamboraService
import com.alvolio.tokenization.common.AppLogRequest
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyResponse
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.ResponseStatus
import kotlinx.coroutines.withTimeout

/**
 * Each nested block makes one remote call and returns the parsed body, an empty response carrying
 * the error status, or null. The payment-token call is the only one with no timeout wrapper.
 */
class PaymentTokenRepository {

    class GenerateKeyTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val repository: PaymentTokenRepository,
        val request: GenerateCybersourceKeyRequest,
    ) {
        /**
         * withTimeout throws TimeoutCancellationException when the limit passes, so a timeout
         * reaches the caller as an exception, never as a null result.
         */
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

            suspend operator fun invoke(): GenerateCybersourceKeyResponse? {
                val response = repository.lceMobileService.generateCybersourceKey(
                    request
                )
                if (androidx.collection.b_2.f(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                    return android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = GenerateCybersourceKeyResponse::class.java.newInstance()
                // emptyResponse is typed Any so this check compiles for any response class.
                // newInstance needs a public no-argument constructor and throws if there is none.
                if (emptyResponse is LceResponse) {
                    // A missing error body, or one whose parsing throws, leaves errorResponse
                    // null, and the call then returns null with no status.
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        // Only the status is copied; every other field keeps the default from the
                        // no-argument constructor.
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as GenerateCybersourceKeyResponse
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                // Reached when the error body is absent or unreadable, or when the response class
                // is not an LceResponse.
                return null
            }
        }
    }

    class PaymentTokensRequestBlock(
        val apiCallManager: ApiCallManager,
        val isRaftEnabled: Boolean,
        val repository: PaymentTokenRepository,
        val request: PaymentTokensRequest,
    ) {

        suspend operator fun invoke(): PaymentTokensResponse? {
            // When isRaftEnabled is true, the V6 endpoint is called and also sends the shared
            // request header. Otherwise only the request body is sent.
            val response = when (isRaftEnabled) {
                true -> {
                    repository.lceMobileService.getPaymentTokensForAccountV6(
                        repository.requestHeaderBuilder.requestHeader,
                        request
                    )
                }
                false -> {
                    repository.lceMobileService.getPaymentTokensForAccount(request)
                }
            }
            if (androidx.collection.b_2.f(
                    apiCallManager.crashlyticsWrapper,
                    response.raw().request.url.toString(),
                    response
                )
            ) {
                val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                return android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper)
            }
            // On failure, an empty response carries the status parsed from the error body
            val emptyResponse: Any = PaymentTokensResponse::class.java.newInstance()
            // The status is recovered only when PaymentTokensResponse is an LceResponse; otherwise
            // the else branch runs and null is returned.
            if (emptyResponse is LceResponse) {
                val errorResponse = try {
                    // Any exception from parsing the error body is swallowed here, so a malformed
                    // body surfaces as a null result.
                    response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                    null
                }
                if (errorResponse != null) {
                    androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    emptyResponse.responseStatus = errorResponse.responseStatus
                    return emptyResponse as PaymentTokensResponse
                }
            } else {
                androidx.collection.a_2.e(apiCallManager, null)
            }
            return null
        }

    }


    class AppLogTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val repository: PaymentTokenRepository,
        val request: AppLogRequest,
    ) {
        /**
         * As with the key call, exceeding apiTimeoutSeconds cancels the request and throws instead
         * of returning null.
         */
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
            suspend operator fun invoke(): ResponseStatus? {
                val response = repository.lceMobileService.appLog(
                    request
                )
                if (androidx.collection.b_2.f(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                    return android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = ResponseStatus::class.java.newInstance()
                // ResponseStatus is checked the same way; if it is not an LceResponse, the failure
                // path yields null.
                if (emptyResponse is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as ResponseStatus
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                return null
            }
        }
    }

    class BamboraTokenTimeoutBlock(
        val apiCallManager: ApiCallManager,
        val request: BamboraRequest,
    ) {
        /**
         * Exceeding apiTimeoutSeconds cancels the token request and throws instead of returning
         * null.
         */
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
                // A new service is built on every call against a fixed base URL. This block takes
                // no repository, so it uses neither lceMobileService nor the shared request
                // header.
                val response = RetrofitClient.createService(
                    "https://api.na.bambora.com/scripts/tokenization/",
                    BamboraService::class.java
                ).tokens(
                    request
                )
                if (androidx.collection.b_2.f(
                        apiCallManager.crashlyticsWrapper,
                        response.raw().request.url.toString(),
                        response
                    )
                ) {
                    val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                    return android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper)
                }
                // On failure, an empty response carries the status parsed from the error body
                val emptyResponse: Any = BamboraResponse::class.java.newInstance()
                // The status is recovered only when BamboraResponse is an LceResponse; otherwise
                // the result is null.
                if (emptyResponse is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        emptyResponse.responseStatus = errorResponse.responseStatus
                        return emptyResponse as BamboraResponse
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                return null
            }
        }
    }
}
