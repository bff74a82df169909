/*
 * Shows the callback's String data as a toast from the debug settings fragment.
 */
package app.debugsettings

import app.ui.helpers.showToast

internal class ShowToastCallback(val fragment: DebugSettingsFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.requireContext().showToast(0, data as String)
    }
}
