/*
 * Writes the checkbox state straight to the allowSchedDelivery boolean preference on every toggle,
 * through the debug view model's helper.
 */
package app.debugsettings

import android.widget.CompoundButton

internal class SchedDeliveryCheckListener(private val owner: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        owner.viewModel.sharedPreferencesHelper.writeBoolean("allowSchedDelivery", isChecked)
    }
}
