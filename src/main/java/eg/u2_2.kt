package eg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * The app's timeout helper (outlined into this package): runs the block under the API timeout.
 */
object u2_2 {
    @JvmStatic
    suspend fun <T> c(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeoutMillis, block)
}
