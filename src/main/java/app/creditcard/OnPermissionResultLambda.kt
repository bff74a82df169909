/*
 * Opens a custom dialog bound to a new CartViewModel for the fragment, but only when the
 * permission was granted.
 */
package app.creditcard

import app.ui.helpers.showCustomDialog

class OnPermissionResultLambda(private val fragment: AddCardFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            showCustomDialog(fragment.requireContext(), false, false, CartViewModel(fragment))
        }
    }
}
