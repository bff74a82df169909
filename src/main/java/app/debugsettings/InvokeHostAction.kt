/*
 * Forwards each invocation to the given country's clickAction.
 */
package app.debugsettings

internal class InvokeHostAction(private val host: SupportedCountry) : () -> Unit {
    override fun invoke() {
        host.clickAction()
    }
}
