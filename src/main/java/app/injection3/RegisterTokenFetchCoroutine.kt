/*
 * Limits one register-token call by a timeout. On each invoke it reads the limit from the API call
 * manager, then runs a new RegisterTokenCallCoroutine with the same four values inside
 * withTimeout.
 */
package app.injection3

import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.tokenization.common.RegisterTokenResponse
import com.alvolio.webservice.ApiCallManager
import kotlinx.coroutines.withTimeout

class RegisterTokenFetchCoroutine(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val repository: PaymentTokenRepository,
    private val request: RegisterTokenRequest
) {
    suspend operator fun invoke(): RegisterTokenResponse? {
        val timeoutInSeconds = apiCallManager.apiTimeoutSeconds
        // Running past the limit throws TimeoutCancellationException to the caller; a null result
        // comes only from the inner call.
        return withTimeout(timeoutInSeconds) {
            RegisterTokenCallCoroutine(
                apiCallManager,
                isRaftEnabled,
                repository,
                request
            ).invoke()
        }
    }
}
