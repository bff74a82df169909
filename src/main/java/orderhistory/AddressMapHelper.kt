/*
 * Opens the address shown in a text view in whichever app handles a view intent: the text is
 * URI-encoded, placed into a string-resource format and sent as ACTION_VIEW.
 */
package orderhistory

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.alvolio.R
import com.alvolio.util.AppLogger

object AddressMapHelper {

    @JvmStatic
    fun openAddressInMaps(view: TextView) {
        val query = Uri.encode(view.text.toString())
        val context = view.context
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.format_address_uri, query))
                )
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // With no app to handle the intent, the exception is only logged.
            AppLogger.logException(activityNotFoundException)
        }
    }
}
