/*
 * Mirrors the throbber flag onto the fragment's shared throbber controller, showing it in the
 * child fragment manager on true and dismissing it on false.
 */
package confirmorder

class ThrobberObserver(
    private val fragment: GuestAccountExistsFragment,
) : (Boolean) -> Unit {
    override fun invoke(showThrobber: Boolean) {
        if (showThrobber) {
            fragment.throbberDialog.show(fragment.childFragmentManager)
        } else {
            fragment.throbberDialog.dismiss()
        }
    }
}
