package orderhistory

import android.app.Activity
import app.ui.helpers.showAlertDialog

/**
 * Shows an alert over an activity: the given title, the message from a string resource, and an OK
 * button.
 */
object AlertActivity {
    fun show(activity: Activity, titleId: String?, messageId: Int) =
        activity.showAlertDialog(activity.getString(messageId), false, titleId)
}
