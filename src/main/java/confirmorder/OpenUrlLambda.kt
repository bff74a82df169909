/*
 * Opens a URL for the confirmation activity through an ACTION_VIEW intent.
 */
package confirmorder

import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.confirmorder.OrderConfirmationActivity

class OpenUrlLambda(val `receiver`: OrderConfirmationActivity) : Function1<String, Unit> {
    override fun invoke(targetUrl: String) {
        try {
            // An empty URL does nothing. Any exception, such as no app able to handle the intent,
            // shows the browser error dialog and is logged.
            if (targetUrl.isNotEmpty()) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                `receiver`.startActivity(browserIntent)
            }
        } catch (ex: Exception) {
            `receiver`.showBrowserErrorDialog()
            ex.logException()
        }
    }
}
