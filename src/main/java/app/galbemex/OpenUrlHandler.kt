/*
 * Callback that opens a URL in whichever app handles the VIEW action, and does nothing for an
 * empty string. If no app can handle it, the exception is logged and a browser error dialog is
 * shown, but only while the fragment is attached to an activity.
 */
package app.galbemex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog

class OpenUrlHandler(val fragment: PrizeErrorDialogFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            if (url.isNotEmpty()) {
                fragment.startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(url)))
            }
        } catch (e: ActivityNotFoundException) {
            logException(e)
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                showBrowserErrorDialog(activity)
            }
        }
    }
}
