package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class HourValuesObserver(private val pickerSheet: DateTimePickerBottomSheet) : (Array<String>) -> Unit {
    override fun invoke(items: Array<String>) {
        // This is the last label's index; an empty array makes it -1.
        val endIndex = items.size - 1
        val startPicker = pickerSheet.binding.startPicker
        startPicker.maxValue = endIndex
        startPicker.minValue = 0
        startPicker.displayedValues = items
    }
}
