/*
 * Copies the delivery instructions field into the checkout view model's delivery address as the
 * user types, with surrounding whitespace trimmed. Only the after-change callback does anything,
 * and when the address is null the text is not stored.
 */
package delivery

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class InstructionsTextWatcher(private val fragment: DeliveryAddressDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.checkoutViewModel.deliveryAddress?.instructions =
            s.toString().trim()
    }
}
