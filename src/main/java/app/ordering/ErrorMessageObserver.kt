/*
 * Shows a non-empty message through the showToast helper when the sheet has a context, disables
 * the end button and closes the sheet at once; empty messages are ignored.
 */
package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet
import app.ui.helpers.showToast as showMessage

class ErrorMessageObserver(private val pickerSheet: DateTimePickerBottomSheet) : (String) -> Unit {
    override fun invoke(message: String) {
        if (message.isNotEmpty()) {
            pickerSheet.context?.showMessage(0, message)
            pickerSheet.binding.endButton.isEnabled = false
            pickerSheet.dismissNow()
        }
    }
}
