package app.ui.helpers

import android.content.DialogInterface

/** Closes the dialog when its OK button is pressed. */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
