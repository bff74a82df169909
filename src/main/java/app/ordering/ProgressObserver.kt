/*
 * Shows the sheet's throbber through its child fragment manager while loading is true and
 * dismisses it when false.
 */
package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class ProgressObserver(private val pickerSheet : DateTimePickerBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            pickerSheet.throbberController.show(pickerSheet.childFragmentManager)
        } else {
            pickerSheet.throbberController.dismiss()
        }
    }
}
