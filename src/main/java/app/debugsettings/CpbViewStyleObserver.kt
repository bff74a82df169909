/*
 * Writes each received CPB view style string straight into the settings screen's
 * pizzaBuilderStatus text.
 */
package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/** Shows the CPB view style setting. */
class CpbViewStyleObserver(private val settingsFragment: UserSettingsFragment) : (String) -> Unit {
    override fun invoke(cpbViewStyle: String) {
        settingsFragment.binding.pizzaBuilderStatus.text = cpbViewStyle
    }
}
