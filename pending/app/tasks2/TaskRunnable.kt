/*
 * Runs one of two deferred actions chosen by kind. Kind 0 measures the Timer payload against a
 * LaunchState and keeps any non-null result in its measurements. Any other kind shows the limit
 * toast through ToppingSelectionManager, using the payload as the Context.
 */
package app.tasks2

import com.google.firebase.perf.util.Timer
import com.alvolio.custom.ListFragment
import com.alvolio.custom.ToppingSelectionManager
import android.content.Context

class TaskRunnable(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val launchState = target as LaunchState
                val measurement = launchState.measure(payload as Timer?)
                if (measurement != null) {
                    launchState.measurements.add(measurement)
                }
            }
            else -> (target as ListFragment).run {
                (payload as Context).run {
                    crustState
                    ToppingSelectionManager.showLimitToast(this)
                }
            }
        }
    }
}
