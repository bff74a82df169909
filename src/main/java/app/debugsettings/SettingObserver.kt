package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/** Shows a setting value in the UI. */
class SettingObserver(private val settingsFragment: UserSettingsFragment) : (String) -> Unit {
    /**
     * Each emitted value replaces settingView's text; nothing is cached here.
     */
    override fun invoke(setting: String) {
        settingsFragment.binding.locationSettingsStatus.text = setting
    }
}
