/*
 * When invoked with true, shows a logout confirmation styled with AlertDialogCustom. Yes hands the
 * fragment to SummarySignOutListener and Cancel hands it to SummaryDismissListener. False does
 * nothing.
 */
package app.account

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import com.alvolio.account.SummaryFragment

class LogoutDialogObserver(private val fragment: SummaryFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            AlertDialog.Builder(
                ContextThemeWrapper(
                    fragment.context,
                    R.style.AlertDialogCustom,
                ),
            )
                .setMessage(R.string.myacct_logout_are_you_sure)
                .setPositiveButton(R.string.generic_yes, SummarySignOutListener(fragment))
                .setNegativeButton(R.string.generic_cancel, SummaryDismissListener(fragment))
                .show()
        }
    }
}
