/*
 * Keeps the sheet's end button enabled exactly when the received unavailable flag is false.
 */
package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class ButtonEnabledObserver(private val pickerSheet: DateTimePickerBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isUnavailable: Boolean) {
        pickerSheet.binding.endButton.isEnabled = !isUnavailable
    }
}
