/*
 * Shows the message in an alert dialog; a null message shows nothing.
 */
package app.creditcard

import app.ui.helpers.showAlertDialog

class ShowToastLambda(private val fragment: AddCardFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            showAlertDialog(fragment.context, it, false, null)
        }
    }
}
