/*
 * Gathers small helpers: a wall-clock Clock, a Gson object constructor that builds LinkedTreeMap,
 * an index check, a flow-abort helper and a main-thread test. The suppression lets this file use
 * Gson's and coroutines' internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.os.Looper
import app.time.Clock
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class CommonUtils() : Clock, ObjectConstructor<Any> {

    /**
     * Each call returns a new, empty map.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    override fun now() = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance: CommonUtils = CommonUtils()

        @JvmStatic
        inline fun checkRange(fromIndex: Int, toIndex: Int) {
            // The check passes when the indexes are equal; checkRange(5, 3) throws.
            if(fromIndex > toIndex) {
                throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
            }
        }

        // Emits the value and then aborts the surrounding flow collection.
        @JvmStatic
        suspend fun collectUntilAborted(collector: FlowCollector<Any?>, value: Any?) {
            collector.emit(value)
            // The thrown exception carries the collector, so the surrounding collection can
            // recognize it and end.
            throw AbortFlowException(collector)
        }

        @JvmStatic
        inline fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}
