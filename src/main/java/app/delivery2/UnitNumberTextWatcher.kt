/*
 * After each edit, stores the trimmed unit number text in the view model's deliveryAddress.unit,
 * and does nothing when no address is loaded. The other two callbacks do nothing.
 */
package app.delivery2

import android.text.Editable
import android.text.TextWatcher

class UnitNumberTextWatcher(
        private val fragment: DeliveryInstructionsFragment,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
    )  = Unit
    override fun afterTextChanged(unitNumberText: Editable?) {
        fragment.viewModel.run {
            (unitNumberText.toString().trim()).also {
                (deliveryAddress?.unit = it)
            }
        }
    }
}
