package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/**
 * Shows the reorder setting's on/off text (the settings view model's reorderSettingText).
 */
internal class MarketingNotificationLabelSetter(private val settingsFragment: UserSettingsFragment) : Function1<String, Unit> {
    override fun invoke(marketingNotificationsLabel: String) {
        settingsFragment.binding.allowReorderStatus.text = marketingNotificationsLabel
    }
}
