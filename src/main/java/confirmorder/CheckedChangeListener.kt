/*
 * Handles a compound button's checked change for one of two screens, chosen by the kind given at
 * construction. Kind 0 decides whether the account form's submit button becomes enabled, using a
 * per-country remote config flag and the view model's canSubmit state. Any other kind stores the
 * checked state as a debug preference.
 */
package confirmorder

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.debugsettings.DebugSettingsFragment

/**
 * kind 0 requires a GuestCreateAccountFragment. Any other kind requires a DebugSettingsFragment, or
 * the cast throws ClassCastException.
 */
internal class CheckedChangeListener(private val fragment: Fragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, z: Boolean) {
        when (kind) {
            0 -> {
                (fragment as GuestCreateAccountFragment).apply {
                    if (z) {

                        with(viewModel) {

                            // progressive registration is switched per remote config key
                            val remoteConfigHelper = firebaseRemoteConfigHelper
                            // The key is the country code plus a suffix, so each country has its
                            // own flag; for example, country code "US" gives
                            // "US_progressive_registration".
                            val key = remoteConfigHelper.getCountryCode() + "_progressive_registration"
                            if (remoteConfigHelper.firebaseRemoteConfig.getBoolean(key)) {
                                // With the flag on, a checked box enables the button only when
                                // canSubmit is true; otherwise the button keeps its current state.
                                if (canSubmit) {
                                    binding.submitButton.isEnabled = true
                                }
                            } else {
                                binding.submitButton.isEnabled = true
                            }
                        }
                    } else {
                        binding.submitButton.isEnabled = true
                    }
                }
            }
            else -> {
                (fragment as DebugSettingsFragment).apply {

                    // Writes the checked state as a boolean under the "allowSchedPickup"
                    // preference key.
                    viewModel.sharedPreferencesHelper.writeBoolean(
                        "allowSchedPickup",
                        z
                    )
                }
            }
        }
    }
}
