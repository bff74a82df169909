/*
 * Shows a FrcDebugFragment in settingsMainLayout of the settings fragment's activity on each call,
 * ignoring the Boolean argument.
 */
package app.debugsettings

import com.alvolio.R
import com.alvolio.settings.UserSettingsFragment
import com.alvolio.util.FragmentTransactionUtil

internal class OpenSettingsFragmentHandler(
    private val settingsFragment: UserSettingsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isMarketingNotificationEnabled: Boolean) {
        FragmentTransactionUtil.showFragment(settingsFragment.activity, R.id.settingsMainLayout, FrcDebugFragment(), false)
    }
}
