/*
 * Runs one payment tokens request under a time limit. It builds a PaymentTokensRequestBlock from
 * its four constructor values and invokes it inside withTimeout, then returns the block's
 * response, which may be null.
 */
package app.injection3

import app.injection3.PaymentTokenRepository.PaymentTokensRequestBlock
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.webservice.ApiCallManager
import kotlinx.coroutines.withTimeout

class PaymentTokensFetchCoroutine(
    private val apiCallManager: ApiCallManager,
    private val isRaftEnabled: Boolean,
    private val repository: PaymentTokenRepository,
    private val request: PaymentTokensRequest
) {
    suspend operator fun invoke(): PaymentTokensResponse? {
        val timeoutInSeconds = apiCallManager.apiTimeoutSeconds
        // If the block has not finished when the limit passes, withTimeout cancels it and throws
        // TimeoutCancellationException instead of returning null.
        return withTimeout(timeoutInSeconds) {
            PaymentTokensRequestBlock(
                apiCallManager,
                isRaftEnabled,
                repository,
                request
            ).invoke()
        }
    }
}
