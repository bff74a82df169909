/*
 * Runs one of four deferred actions, chosen by kind, on two operands typed Any. Kind 1 collects a
 * metric from a TraceRegistry with a Timer. Kind 2 reports a PlayerError to each listener of a
 * dispatcher's state. Kind 3 passes the SentryOptions flush timeout to a on d0_2. Any other kind
 * passes the second operand to e on u_2.
 */
package app.telemetry

import player.PlayerError
import player.PlayerEventDispatcher

import com.google.firebase.perf.util.Timer

import tracing.TraceRegistry

import io.sentry.SentryOptions
import io.sentry.android.core.u_2
import io.sentry.d0_2

// Runs one of several deferred actions, selected by kind.
class DispatchRunnable(val kind: Int, val firstOperand: Any, val secondOperand: Any) : Runnable {
    override fun run() {
        // Operands are cast to the types each kind expects only here, so a mismatched pair throws
        // ClassCastException when the runnable runs, not when it is built.
        when (kind) {
            1 -> {
                val registry = firstOperand as TraceRegistry
                val timer = secondOperand as Timer
                val metric = registry.collectMetric(timer)
                // A null metric is dropped, so metrics only gains an entry when collection
                // produced one.
                if (metric != null) {
                    registry.metrics.add(metric)
                }
            }
            2 -> {
                val dispatcher = firstOperand as PlayerEventDispatcher
                val error = secondOperand as PlayerError
                val state = dispatcher.state
                for (listener in state.listeners) {
                    listener.onPlayerError(state.instance, error)
                }
            }
            3 -> {
                val flushTarget = firstOperand as d0_2
                val flushTimeoutMillis = (secondOperand as SentryOptions).flushTimeoutMillis
                flushTarget.a(flushTimeoutMillis)
            }
            else -> {
                (firstOperand as u_2).e(secondOperand as d0_2)
            }
        }
    }
}
