package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/**
 * Sets the marketing notification title from the given string.
 */
internal class MarketingNotificationLabelSetter(private val settingsFragment: UserSettingsFragment) : Function1<String, Unit> {
    override fun invoke(marketingNotificationsLabel: String) {
        settingsFragment.binding.allowReorderStatus.text = marketingNotificationsLabel
    }
}
