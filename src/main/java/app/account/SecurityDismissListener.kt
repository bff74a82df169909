/*
 * When the attached dialog is dismissed, triggers a back press on the fragment's activity. Nothing
 * happens if the fragment is detached.
 */
package app.account

import android.content.DialogInterface
import com.alvolio.account.SecurityFragment

class SecurityDismissListener(
    private val fragment: SecurityFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        SecurityFragment.defaultIndex
        fragment.activity?.onBackPressed()
    }
}
