package app.ordering

/**
 * Outcome of the picker sheet, either cancel or start the order.
 */
sealed class PickerResult {
    data object Cancel : PickerResult()
    data object StartOrder : PickerResult()
}
