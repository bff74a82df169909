/*
 * Shows the physical-limitation info dialog as a child of the update screen when the flag is true.
 */
package app.account

import app.ui.PhysicalLimitationDialog
import com.alvolio.account.UpdateFragment

class UpdateInfoLambda(private val fragment: UpdateFragment) : (Boolean) -> Unit {
    override fun invoke(notify: Boolean) {
        if (notify) {
            PhysicalLimitationDialog().show(fragment.childFragmentManager, "info")
        }
    }
}
