/*
 * Shows a simple alert with the status's display text, or with the generic error text when the
 * status or its text is null.
 */
package app.creditcard

import app.ui.helpers.showSimpleAlert
import com.alvolio.webservice.ResponseStatus

class ShowStatusErrorLambda(private val fragment: AddCardFragment) :
    (ResponseStatus?) -> Unit {
    override fun invoke(responseStatus: ResponseStatus?) {
        fragment.requireContext().showSimpleAlert(
            responseStatus?.statusDisplay ?: fragment.paymentTokenizationViewModel.getGenericErrorText()
        )
    }
}
