/*
 * Opens a non-empty URL with an ACTION_VIEW intent, showing a browser error dialog if launching
 * fails.
 */
package app.debugsettings

import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.settings.SwitchCountryFragment

/**
 * Opens a URL in a browser.
 */
class UrlOpener(private val switchCountryFragment: SwitchCountryFragment) : (String) -> Unit {
    override fun invoke(webUrl: String) {
        try {
            switchCountryFragment.run {
                // An empty URL does nothing and shows no error.
                if (webUrl.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(webUrl)))
                }
            }
        } catch (e: Exception) {
            switchCountryFragment.run {
                // Any exception from parsing or starting the activity lands here, shown then
                // logged.
                requireActivity().showBrowserErrorDialog()
                e.logException()
            }
        }
    }
}
