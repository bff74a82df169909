/*
 * Single shared builder configuration for the bad or missing delivery tracking URL message, adding
 * a positive button and setting no title.
 */
package confirmorder

import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import app.ui.helpers.addPositiveButton
object TrackingUrlErrorDialog : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(R.string.error_bad_or_missing_delivery_tracking_url)
        builder.addPositiveButton()
    }
}
