/*
 * Loads a label array into the sheet's startPicker with range 0..size-1; an empty array leaves a
 * single slot 0 with displayedValues null.
 */
package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class HourValuesObserver(private val pickerSheet: DateTimePickerBottomSheet) : (Array<String>) -> Unit {
    override fun invoke(items: Array<String>) {
        val endIndex = items.size - 1
        val startPicker = pickerSheet.binding.startPicker
        // Cleared before the range changes, so an older, shorter array is never indexed with the
        // larger new range.
        startPicker.displayedValues = null
        startPicker.minValue = 0
        startPicker.maxValue = maxOf(endIndex, 0)
        if (items.isNotEmpty()) {
            startPicker.displayedValues = items
        }
    }
}
