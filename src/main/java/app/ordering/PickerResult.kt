package app.ordering

/**
 * Outcome of the picker sheet, either cancel or start the order.
 */
sealed class PickerResult {
    data object Cancel : PickerResult()
    data object StartOrder : PickerResult()

    // The names the date-time picker binding gives the two outcomes.
    companion object {
        @JvmField
        val Confirmed: PickerResult = StartOrder

        @JvmField
        val Cancelled: PickerResult = Cancel
    }
}
