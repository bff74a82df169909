/*
 * Shows an Int callback value as text in the name field; any other type throws.
 */
package app.debugsettings

internal class SetIntTextCallback(private val fragment: DebugSettingsFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as Int).run {
            fragment.binding.nameEditText.setText(toString())
        }
    }
}
