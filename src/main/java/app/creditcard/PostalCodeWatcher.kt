/*
 * Watches the billing postal code field. Once the text reaches the country's postal code length,
 * it asks the view model to look up the city and state, passing the current city and state text
 * along. The before and after callbacks do nothing.
 */
package app.creditcard

import android.text.Editable
import android.text.TextWatcher
import app.ui.helpers.toStringOrEmpty

class PostalCodeWatcher(
    private val fragment: AddCardFragment,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Not used
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The length must match exactly. With a length of 5, "1234" does nothing, "12345" starts a
        // lookup and "123456" does not.
        if (!s.isNullOrEmpty() &&
            s.toString().length == fragment.paymentTokenizationViewModel.countryConfig.postalCodeLength
        ) {
            fragment.paymentTokenizationViewModel.fetchCityStateWithZip(
                s.toStringOrEmpty(),
                fragment.binding.creditCardBillingCity.text.toStringOrEmpty(),
                fragment.binding.stateInput.text.toStringOrEmpty(),
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Not used
    }
}
