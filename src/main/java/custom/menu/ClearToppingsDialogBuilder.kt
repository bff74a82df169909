/*
 * Fills an AlertDialog.Builder with a clear-all prompt: confirming sends a local "clear_toppings"
 * broadcast, then dismisses the owning fragment; the negative button comes from the shared helper.
 */
package custom.menu

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.custom.CurrentToppingsDialogFragment

class ClearToppingsDialogBuilder(private val fragment: CurrentToppingsDialogFragment) :
    (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(R.string.cpb_dialog_clear_all)

        builder.addPositiveButton(fragment.getString(R.string.cpb_dialog_clear)) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it.
            LocalBroadcastManager.getInstance(fragment.requireContext())
                .sendBroadcast(Intent("clear_toppings"))
            fragment.dismiss()
        }

        builder.addNegativeButton()
    }
}
