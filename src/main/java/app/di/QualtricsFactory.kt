/*
 * A Dagger factory serving two bindings by delegateId. Id 0 returns Qualtrics.instance(), and any
 * other id builds a configured TMXProfilingConnections. get() never reads the module field.
 */
package app.di

import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import com.qualtrics.digital.Qualtrics
import java.util.concurrent.TimeUnit

// delegateId selects the binding that get() provides.
class QualtricsFactory(
    val module: Any,
    val delegateId: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (delegateId) {
            0 -> {
                Qualtrics.instance()
            }

            else -> {
                // A new connections object is made on each call, with a 20-second connection
                // timeout and 3 retries.
                val connections = TMXProfilingConnections()
                connections.setConnectionTimeout(20, TimeUnit.SECONDS)
                connections.setRetryTimes(3)
                connections
            }
        }
    }
}
