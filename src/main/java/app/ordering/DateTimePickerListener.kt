/*
 * Host callbacks for confirming a picked time or cancelling the picker.
 */
package app.ordering

interface DateTimePickerListener {
    fun onDateTimePickerStartOrUpdateOrderDateTime()
    fun onDateTimePickerCancel()
}
