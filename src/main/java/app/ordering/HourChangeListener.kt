/*
 * When the attached NumberPicker changes, stores the new value as hourIndex, resets minuteIndex to
 * 0 and reloads that day's time labels through loadHoursForDay.
 */
package app.ordering

import android.widget.NumberPicker
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class HourChangeListener(private val pickerSheet: DateTimePickerBottomSheet) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val viewModel = pickerSheet.viewModel
        viewModel.hourIndex = newVal
        viewModel.minuteIndex = 0
        viewModel.loadHoursForDay(newVal)
    }
}
