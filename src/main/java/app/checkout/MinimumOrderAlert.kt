/*
 * Shows a non-cancelable alert with a single OK button and finishes the calling activity when OK
 * is tapped. showMinimumDeliveryOrderAlert has to run first because it stores the activity that
 * both the dialog theme and OkClickListener read. Reading that lateinit field before it is set
 * throws.
 */
package app.checkout

import android.app.Activity
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.alvolio.R

class MinimumOrderAlert {
    private lateinit var activity: Activity

    private fun showOkButtonAlert(message: String, listener: DialogInterface.OnClickListener) {
        val dialogContext = ContextThemeWrapper(activity, R.style.AlertDialogCustom)
        val builder = AlertDialog.Builder(dialogContext)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.mdtp_ok, listener)

        builder.show()
    }

    fun showMinimumDeliveryOrderAlert(activity: Activity, message: String) {
        this.activity = activity
        showOkButtonAlert(message,
                OkClickListener())
    }

    inner class OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
    }
}
