/*
 * Runs a RemoveTokenCallCoroutine, built from the same four values, inside withTimeout. The limit
 * is read from the API call manager on each invoke.
 */
package app.injection3

import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import kotlinx.coroutines.withTimeout

class RemoveTokenFetchCoroutine(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val repository: PaymentTokenRepository,
    private val request: RemovePaymentTokenFromAccountRequest
) {
    suspend operator fun invoke(): LceResponse? {
        val timeoutInSeconds = apiCallManager.apiTimeoutSeconds
        // When the limit runs out, the call is cancelled and TimeoutCancellationException is
        // thrown; null comes only from the inner call.
        return withTimeout(timeoutInSeconds) {
            RemoveTokenCallCoroutine(
                apiCallManager,
                isRaftEnabled,
                repository,
                request
            ).invoke()
        }
    }
}
