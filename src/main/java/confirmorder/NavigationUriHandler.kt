/*
 * Starts an external navigation view for a destination string, built from the
 * format_navigation_uri resource. Any exception from the launch is recorded through the view
 * model's logger and not rethrown.
 */
package confirmorder

import android.content.Intent
import android.net.Uri
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity

class NavigationUriHandler(private val activity: OrderConfirmationActivity) :
  (String) -> Unit {

  override operator fun invoke(
    value: String
  ) {
    try {
      activity.startActivity(
        Intent(
          Intent.ACTION_VIEW, Uri.parse(
            activity.getString(
              R.string.format_navigation_uri,
              Uri.encode(value)
            )
          )
        )
      )
    } catch (e: Exception) {
      activity.viewModel.exceptionLogger.recordException(e)
    }
  }
}
