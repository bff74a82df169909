/*
 * Wraps a SavedStateClearingCallback as a LiveData Observer whose equality and hash come from the
 * callback. Two wrappers of the same callback therefore compare equal.
 */
package app.ui.helpers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val callback: SavedStateClearingCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) = callback(o)

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        val isEqual = other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
        return isEqual
    }

    override fun hashCode(): Int = callback.hashCode()
}
