/*
 * Loads a label array into the sheet's endPicker: the range first collapses to 0..0 with no
 * labels, and only a non-empty array then sets labels and widens it, for example 3 labels to 0..2.
 */
package app.ordering

import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet

class MinuteValuesObserver(private val pickerSheet: DateTimePickerBottomSheet) : (Array<String>) -> Unit {
    override fun invoke(items: Array<String>) {
        val hourPicker = pickerSheet.binding.endPicker
        hourPicker.displayedValues = null
        hourPicker.minValue = 0
        hourPicker.maxValue = 0
        if (items.isNotEmpty()) {
            hourPicker.displayedValues = items
            hourPicker.maxValue = items.size - 1
        }
    }
}
