package app.reorder

import com.alvolio.storemenu.reorder.ReorderMenuFragment

/**
 * Shows the progress dialog while the previous order loads.
 */
class ReorderProgressObserver(private val fragment: ReorderMenuFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.throbberController.show(fragment.childFragmentManager)
        } else {
            fragment.throbberController.dismiss()
        }
    }
}
