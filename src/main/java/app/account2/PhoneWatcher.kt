/*
 * Validates the phone number after every edit and copies it into the view model's customer when it
 * passes.
 */
package app.account2

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.util.ConsumableEvent

class PhoneWatcher(private val fragment: DeliveryContactBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        fragment.apply {
            viewModel.apply {
                val input = editable.toString()
                if (validatePhone(input)) {
                    // Only a number that passes validatePhone is stored, trimmed; anything else
                    // leaves the earlier number in place.
                    customer?.phoneNumber = input.trim()
                }
                // Posted after every edit, valid or not.
                uiState.value = ConsumableEvent(DialogAction.ToggleUpdateAction)
            }
        }
    }
}
