/*
 * Starts the city and state lookup when Enter is pressed in the postal code field. It sends the
 * current postal code, city and state text, whatever the postal code length.
 */
package app.creditcard

import android.view.KeyEvent
import android.view.View
import app.ui.helpers.toStringOrEmpty

// handle Enter Key
class ZipEnterKeyListener(
    private val fragment: AddCardFragment,
) : View.OnKeyListener {
    @Suppress("LabeledExpression")
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the key-down of Enter is handled and consumed. Returning false lets other keys and
        // the key-up reach the field normally.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.paymentTokenizationViewModel.fetchCityStateWithZip(
                fragment.binding.creditCardBillingPostalCode.text.toStringOrEmpty(),
                fragment.binding.creditCardBillingCity.text.toStringOrEmpty(),
                fragment.binding.stateInput.text.toStringOrEmpty(),
            )
            true
        } else {
            false
        }
    }
}
