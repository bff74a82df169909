/*
 * Each call with true shows a new PhysicalLimitationDialog in the fragment's child fragment
 * manager, tagged "info". A call with false does nothing.
 */
package app.account

import app.ui.PhysicalLimitationDialog
import com.alvolio.account.CreateAccountFragment

class CreateAccountResultObserver(
    private val fragment: CreateAccountFragment
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            PhysicalLimitationDialog().show(
                fragment.childFragmentManager,
                "info"
            )
        }
    }
}
