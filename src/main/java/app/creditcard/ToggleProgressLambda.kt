/*
 * Shows the fragment's cardState through its child fragment manager on true, and dismisses it on
 * false.
 */
package app.creditcard

class ToggleProgressLambda(private val fragment: AddCardFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.cardState.show(fragment.childFragmentManager)
        } else {
            fragment.cardState.dismiss()
        }
    }
}
