/*
 * Wraps a callback as a function object that forwards each invocation to it.
 */
package app.debugsettings

internal class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
