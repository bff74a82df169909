/*
 * Copies the unit field into the checkout view model's delivery address as the user types,
 * trimmed. Nothing is stored when that address is null, and the other two callbacks are empty.
 */
package delivery

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class UnitTextWatcher(private val fragment: DeliveryAddressDetailsFragment) : TextWatcher {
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
        fragment.checkoutViewModel.deliveryAddress?.unit = s.toString().trim()
    }
}
