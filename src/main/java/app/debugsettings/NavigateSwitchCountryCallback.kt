/*
 * Callback whose argument is ignored; it moves the user settings screen to the switch country
 * screen through navigateIfPossible, using the user-settings-to-switch-country nav action.
 */
package app.debugsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.settings.UserSettingsFragment

internal class NavigateSwitchCountryCallback(private val fragment: UserSettingsFragment) :
        (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.findNavController()
                .navigateIfPossible(ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_switchCountryFragment))
    }
}
