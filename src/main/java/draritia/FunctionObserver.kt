package draritia

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to the wrapped function; equality and
 * hashCode follow the wrapped function.
 */
class FunctionObserver<T> constructor(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Any observer that is also a FunctionAdapter with the same delegate is equal, so removing an
     * observer through a different wrapper still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    /**
     * Same source as equals, keeping hash and equality consistent.
     */
    override fun hashCode(): Int = function.hashCode()
}
