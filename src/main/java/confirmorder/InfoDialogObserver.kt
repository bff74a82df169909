/*
 * Shows a new PhysicalLimitationDialog tagged "info" on every call, whatever value arrives.
 */
package confirmorder

import app.ui.PhysicalLimitationDialog

class InfoDialogObserver(private val fragment: CreateAccountFragment) : Function1<Boolean, Unit> {
    override fun invoke(close: Boolean) {
        PhysicalLimitationDialog().show(fragment.childFragmentManager, "info")
    }
}
