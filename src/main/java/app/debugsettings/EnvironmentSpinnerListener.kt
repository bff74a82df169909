/*
 * Keeps the view model in step with the environment spinner, flagging CUSTOM and loading its saved
 * endpoint URL.
 */
package app.debugsettings

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.ui.helpers.toStringOrEmpty

/** Updates fields based on the selected server environment. */
class EnvironmentSpinnerListener(
    private val debugFragment: DebugSettingsFragment,
    private val adapter: ArrayAdapter<CharSequence>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(debugFragment) {
        // Clears any earlier error shown on the address field when the selection changes.
        binding.addressLayout.isErrorEnabled = false
        viewModel.selectedEnvironment = adapter.getItem(position).toStringOrEmpty()
        viewModel.isCustomEnvironment.value = viewModel.selectedEnvironment == "CUSTOM"
        // Other environments keep whatever customEndpointUrl held before; CUSTOM reloads it from
        // preferences, defaulting to empty.
        if (viewModel.selectedEnvironment == "CUSTOM") {
            viewModel.customEndpointUrl.value =
                viewModel.sharedPreferencesHelper.readString("customEndpointURL", "")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
