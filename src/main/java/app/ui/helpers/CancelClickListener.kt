package app.ui.helpers

import android.content.DialogInterface

/** Cancels the dialog when its cancel button is pressed. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
