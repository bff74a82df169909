/*
 * Opens a URL with an ACTION_VIEW intent started from the fragment's activity, so whichever
 * installed app handles the link opens it.
 */
package app.legal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.legal.LegalFragment

class WebViewLauncher(
    private val fragment: LegalFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            // Uri.parse does not validate its input, so malformed text is not rejected at this
            // step.
            val lastPageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.requireActivity().startActivity(lastPageIntent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.logException()
            fragment.requireContext().showBrowserErrorDialog()
        }
    }
}
