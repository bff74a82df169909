/*
 * Shows the given text as a toast through the activity helper, skipping empty messages entirely.
 */
package app.launch

import app.ui.helpers.showToastMessage
import com.alvolio.startup.StartUpActivity

class ToastMessage(private val activity: StartUpActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        if (message.isNotEmpty()) activity.showToastMessage(0, message)
    }
}
