/*
 * Holds stateless helpers and a class that answers four callback interfaces. apply casts bytes,
 * create delegates to a registrar, test negates a flag and then returns a fixed value. The
 * companion covers layout spacing, string building, timing metrics and composer updates.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.util.Timer
import e6.Task
import e6.TaskContinuation
import g3.ByteMapper
import he.Predicate2
import i9.MetricBuilder
import j7.ComponentProvider
import j7.InstanceFactory
import perf.network.ResponseHelper

class ComposeHelpers : InstanceFactory, Predicate2, ByteMapper, TaskContinuation {

    companion object {

        fun computeSpacing(placeable: Placeable, gridHeight: Int, line: Int): Int {
            return (((gridHeight) - placeable.height) / line)
        }

        fun checkedStringBuilder(n: String, offerId: String): StringBuilder {
            return StringBuilder()
        }

        fun appendExceptionLabel(recycView: RecyclerView, sb: StringBuilder): String {
            sb.append(recycView.exceptionLabel())
            return sb.toString()
        }

        /**
         * The remembered value is stored first, and then the node setter is applied with the given
         * hash, as with the setter from setNodeProperties.
         */
        fun rememberAndApply(
            rememberedKey: Int, composer: Composer, compositeKeyHash: Int,
            block: ComposeUiNode.(Int) -> Unit,
        ) {
            composer.updateRememberedValue(rememberedKey)
            composer.apply(compositeKeyHash, block)
        }

        fun reportTimerDuration(timer: Timer, metricsMatch: MetricBuilder, appContext: MetricBuilder) {
            metricsMatch.setTime(timer.a())
            ResponseHelper.report(appContext)
        }
    }

    /**
     * Null passes through unchanged, and any other type throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return o as ByteArray?
    }

    override fun create(container: ComponentProvider): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

    /**
     * Throws if o is null or not a Boolean.
     */
    override fun test(o: Any?): Boolean {
        return !(o as Boolean)
    }

    override fun then(task: Task<*>): Any {
        // Reads l_2.c for its side effect, then returns a fixed value
        com.google.firebase.messaging.l_2.c
        return 403
    }
}
