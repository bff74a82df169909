/*
 * Acts on a picker result and then dismisses the sheet for every result. StartOrder clears
 * cancelPending and, when sendResult is set, posts a timePicker fragment result with isFutureOrder
 * true; otherwise it calls the listener. Cancel runs dismissWithCancel before the final dismiss.
 */
package app.ordering

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class ResultObserver(private val pickerSheet: DateTimePickerBottomSheet) : (PickerResult) -> Unit {
    override fun invoke(result: PickerResult) {
        if (result is PickerResult.StartOrder) {
            pickerSheet.cancelPending = false
            if (pickerSheet.sendResult) {
                pickerSheet.setFragmentResult("timePicker", bundleOf("isFutureOrder" to true))
            } else {
                pickerSheet.listener?.onDateTimePickerStartOrUpdateOrderDateTime()
            }
        } else if (result is PickerResult.Cancel) {
            pickerSheet.dismissWithCancel()
        }
        pickerSheet.dismiss()
    }
}
