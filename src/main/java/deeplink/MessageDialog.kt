/*
 * Fills an AlertDialog builder with the given message and an OK button.
 */
package deeplink

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.common.deeplink.DeepLinkActivity

class MessageDialog constructor(private val message: String, private val activity: DeepLinkActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(message)
        builder.addPositiveButton(activity.getString(R.string.generic_ok)) {
            // OK clears the coupon's stored message, when a coupon exists, before the activity
            // fades out.
            activity.viewModel.deepLinkRepository.couponInfo?.deepLinkMessage = null
            activity.finishWithFade()
        }
    }
}
