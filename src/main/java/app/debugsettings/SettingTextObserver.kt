package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/** Shows a text setting in the UI. */
class SettingTextObserver(private val settingsFragment: UserSettingsFragment) : (String) -> Unit {
    /**
     * Each emitted string overwrites settingTextView's text in place.
     */
    override fun invoke(setting: String) {
        settingsFragment.binding.orderNotificationsStatus.text = setting
    }
}
