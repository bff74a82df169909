package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/**
 * Called when a settings switch is toggled.
 */
class SettingsRefreshOnChange(private val settingsFragment: UserSettingsFragment) : (Boolean) -> Unit {
    /**
     * Runs on every switch change, whatever isChecked is, and opens notification settings.
     */
    override fun invoke(isChecked: Boolean) {
        UserSettingsFragment.openNotificationSettings(settingsFragment)
    }
}
