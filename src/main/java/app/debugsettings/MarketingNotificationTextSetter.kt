/*
 * Writes the given text into the marketing notifications status view of the settings fragment's
 * binding.
 */
package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

internal class MarketingNotificationTextSetter(
    private val settingsFragment: UserSettingsFragment
) : Function1<String, Unit> {
    override fun invoke(marketingNotificationSetting: String) {
        settingsFragment.binding.marketingNotificationsStatus.text = marketingNotificationSetting
    }
}
