/*
 * Adapts a Kotlin lambda to DialogInterface.OnClickListener, forwarding only the clicked index.
 */
package app.ui.helpers

import android.content.DialogInterface

class DialogClickListener(private val clickHandler: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        clickHandler(i)
    }
}
