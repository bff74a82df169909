package confirmorder

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.confirmorder.OrderConfirmationActivity

/**
 * Enables the footer button only when the text field has content.
 */
class ButtonEnableTextWatcher(val activity: OrderConfirmationActivity) : TextWatcher {
    /**
     * These two callbacks do nothing. The button state is set only in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * Updates the button state:
     * - Enabled if text is not blank (whitespace trimmed)
     * - Disabled if empty
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val binding = activity.binding
        val button = binding.headerLayoutBinding.saveButton
        // Runs on every edit, so "  a " enables the button and "   " or null disables it.
        button.isEnabled = charSequence != null && charSequence.trim().isNotEmpty()
    }
}
