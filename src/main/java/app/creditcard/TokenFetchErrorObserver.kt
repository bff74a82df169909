/*
 * When fetching saved tokens fails, closes the loading dialog and shows an alert with the generic
 * cannot-get-tokens message. A false value does nothing.
 */
package app.creditcard

import app.ui.helpers.showAlertDialog
import com.alvolio.R

internal class TokenFetchErrorObserver(
    private val fragment: PaymentMethodsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isError: Boolean) {
        if (isError) {
            fragment.cbHelper.value.dismiss()
            showAlertDialog(
                fragment.requireContext(),
                fragment.getString(R.string.generic_cant_get_payment_tokens),
                false,
                null,
            )
        }
    }
}
