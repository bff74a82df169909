/*
 * Opens the system app details settings page for this app, built from a package: URI holding the
 * hosting activity's package name.
 */
package app.debugsettings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alvolio.settings.UserSettingsFragment

internal class OpenAppSettingsCallback(private val fragment: UserSettingsFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
        fragment.startActivity(intent)
    }
}
