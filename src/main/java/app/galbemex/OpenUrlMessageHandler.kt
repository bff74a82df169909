/*
 * Opens a URL from the prize message dialog with an ACTION_VIEW intent, and shows a browser error
 * dialog when no app can handle it.
 */
package app.galbemex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog

internal class OpenUrlMessageHandler(private val fragment: PrizeMessageDialogFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        try {
            // An empty URL is ignored and starts nothing.
            if (url.isNotEmpty()) {
                fragment.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
            }
        } catch (e: ActivityNotFoundException) {
            logException(e)
            fragment.activity?.let { it.showBrowserErrorDialog() }
        }
    }
}
