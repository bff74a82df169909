package app.debugsettings

/** Shows an error message on the input layout. */
class DebugErrorObserver(private val debugFragment: DebugSettingsFragment) : (String) -> Unit {
    /**
     * Each emission replaces the previous error; the spinner listener turns errors off.
     */
    override fun invoke(error: String) {
        debugFragment.binding.addressLayout.error = error
    }
}
