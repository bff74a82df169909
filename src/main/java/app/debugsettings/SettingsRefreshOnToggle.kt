package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/**
 * Called when a settings switch is toggled.
 */
class SettingsRefreshOnToggle(private val settingsFragment: UserSettingsFragment) : (Boolean) -> Unit {
    /**
     * The toggle state is ignored; every change opens notification settings.
     */
    override fun invoke(isChecked: Boolean) {
        UserSettingsFragment.openNotificationSettings(settingsFragment)
    }
}
