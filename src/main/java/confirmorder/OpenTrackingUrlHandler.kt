/*
 * Opens a confirmed delivery's tracking link in another app, with three outcomes. A valid URL
 * starts a view intent, and an invalid one shows the tracking error dialog. A null delivery or an
 * empty URL does nothing.
 */
package confirmorder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.webservice.json.ConfirmOrderDelivery
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import app.ui.helpers.showCustomDialog
internal class OpenTrackingUrlHandler(private val activity: OrderConfirmationActivity) : (ConfirmOrderDelivery?) -> Unit {

    override fun invoke(p1: ConfirmOrderDelivery?) {
        with(activity) {
            // The safe call inside isNullOrEmpty covers both a null delivery and a missing URL.
            if (!p1?.trackingUrl.isNullOrEmpty()) {
                if (URLUtil.isValidUrl(p1?.trackingUrl)) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW
                            ).setData(Uri.parse(p1?.trackingUrl))
                        )
                    } catch (e: ActivityNotFoundException) {
                        e.logException()
                        showBrowserErrorDialog()
                    }
                } else {
                    showCustomDialog(false, false, TrackingUrlErrorDialog)
                }
            }
        }
    }
}
