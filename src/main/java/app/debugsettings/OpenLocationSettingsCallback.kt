/*
 * Opens the system location source settings screen from the user settings fragment and ignores the
 * callback's argument.
 */
package app.debugsettings

import android.content.Intent
import android.provider.Settings
import com.alvolio.settings.UserSettingsFragment

internal class OpenLocationSettingsCallback(private val fragment: UserSettingsFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
