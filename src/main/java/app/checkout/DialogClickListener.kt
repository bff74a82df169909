/*
 * Routes a dialog button press: onClick 0 forwards it to CvvVerifyFragment.onAlertConfirm, and any
 * other value calls listener as an (Int) -> Unit with which.
 */
package app.checkout

import android.content.DialogInterface
import com.alvolio.checkout.CvvVerifyFragment

class DialogClickListener(val listener: Any, val onClick: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (onClick) {
            0 -> (listener as CvvVerifyFragment).onAlertConfirm(dialog, which)
            else -> (listener as (Int) -> Unit).invoke(which)
        }
    }
}
