/*
 * Sealed set of start-up states; OsUnsupported is a class, so each instance is distinct, unlike
 * the singleton objects.
 */
package app.launch

sealed class LaunchState {
    object Splash : LaunchState()
    object AppCheck : LaunchState()

    class OsUnsupported : LaunchState()
    object ForceUpdate : LaunchState()

    object CountrySelect : LaunchState()
    object TermsOfService : LaunchState()

    object CountryPicker : LaunchState()
    object NewSession : LaunchState()
}
