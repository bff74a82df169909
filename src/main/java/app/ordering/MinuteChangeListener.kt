/*
 * Copies each new value of the attached NumberPicker into minuteIndex, which startOrder later
 * reads to pick the time.
 */
package app.ordering

import android.widget.NumberPicker
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class MinuteChangeListener(private val pickerSheet: DateTimePickerBottomSheet) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        pickerSheet.viewModel.minuteIndex = newVal
    }
}
