/*
 * Shows the throbber in the child fragment manager on true, and dismisses it on false.
 */
package orderhistory

internal class ThrobberVisibilityHandler(private val fragment: OrderHistoryFragment) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            fragment.throbber.show(fragment.childFragmentManager)
        } else {
            fragment.throbber.dismiss()
        }
    }
}
