/*
 * Opens a PhysicalLimitationDialog in the fragment's child fragment manager under the tag info
 * when called with true; false does nothing.
 */
package app.account

import app.ui.PhysicalLimitationDialog
import com.alvolio.account.ProfileFollowUpFragment

class ProfileFollowUpInfoLambda(val fragment: ProfileFollowUpFragment) :
    (Boolean) -> Unit {
    override fun invoke(showInfo: Boolean) {
        if (showInfo) {
            val dialog = PhysicalLimitationDialog()
            dialog.show(fragment.childFragmentManager, "info")
        }
    }
}
