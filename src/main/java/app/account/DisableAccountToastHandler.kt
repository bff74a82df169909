package app.account

import android.widget.Toast
import app.ui.helpers.showToast
import com.alvolio.account.DisableAccountFragment

/**
 * For the UI message.
 */
class DisableAccountToastHandler(private val disableAccountFragment: DisableAccountFragment) :
    (String) -> Unit {
    /**
     * Shows [message] as a long toast unless it is empty.
     */
    override fun invoke(message: String) {
        // An empty message shows nothing, and without an attached context the toast is skipped as
        // well.
        if (message.isNotEmpty()) {
            disableAccountFragment.context?.showToast(Toast.LENGTH_LONG, message)
        }
    }
}
