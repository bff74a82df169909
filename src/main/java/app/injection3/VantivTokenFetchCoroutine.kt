/*
 * Runs a VantivTokenCallCoroutine for the given request inside withTimeout, using the API call
 * manager's timeout. If the limit passes, TimeoutCancellationException is thrown instead of a
 * result.
 */
package app.injection3

import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivResponse
import com.alvolio.webservice.ApiCallManager
import kotlinx.coroutines.withTimeout

class VantivTokenFetchCoroutine(
    private val apiCallManager: ApiCallManager,
    private val request: VantivRequest
) {
    suspend operator fun invoke(): VantivResponse? {
        val timeoutInSeconds = apiCallManager.apiTimeoutSeconds
        return withTimeout(timeoutInSeconds) {
            VantivTokenCallCoroutine(
                apiCallManager,
                request
            ).invoke()
        }
    }
}
