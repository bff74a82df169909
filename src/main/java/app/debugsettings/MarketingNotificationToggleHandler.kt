/*
 * Styles the marketing notification status and label views to match the flag. When it is true, the
 * status is orange, the label is black and both are enabled. When it is false, both are light grey
 * and disabled.
 */
package app.debugsettings

import android.widget.TextView
import app.ui.helpers.setTextColorRes
import com.alvolio.R
import com.alvolio.settings.UserSettingsFragment

internal class MarketingNotificationToggleHandler(
    private val settingsFragment: UserSettingsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isMarketingNotificationEnabled: Boolean) {
        // Both branches set the same four properties, so either call fully overwrites what the
        // other left.
        if (isMarketingNotificationEnabled) {
            settingsFragment.binding.marketingNotificationsStatus.setTextColorRes(R.color.lce_orange)
            settingsFragment.binding.marketingNotificationsLabel.setTextColorRes(R.color.black)
            settingsFragment.binding.marketingNotificationsStatus.isEnabled = true
            settingsFragment.binding.marketingNotificationsLabel.isEnabled = true
        } else {
            settingsFragment.binding.marketingNotificationsStatus.setTextColorRes(R.color.lce_light_grey)
            settingsFragment.binding.marketingNotificationsLabel.setTextColorRes(R.color.lce_light_grey)
            settingsFragment.binding.marketingNotificationsStatus.isEnabled = false
            settingsFragment.binding.marketingNotificationsLabel.isEnabled = false
        }
    }
}
