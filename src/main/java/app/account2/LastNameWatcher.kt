/*
 * Validates the last name after every edit and copies the text into the view model's customer when
 * it passes.
 */
package app.account2

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.util.ConsumableEvent

class LastNameWatcher(private val fragment: DeliveryContactBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        fragment.apply {
            viewModel.apply {
                val input = editable.toString()
                if (validateLastName(input)) {
                    // Trimmed before storing: " Lee " becomes "Lee", while blank input fails and
                    // leaves the earlier name.
                    customer?.lastName = input.trim()
                }
                // Posted after every edit, valid or not.
                uiState.value = ConsumableEvent(DialogAction.ToggleUpdateAction)
            }
        }
    }
}
