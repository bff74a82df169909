/*
 * Applies each DialogAction to the delivery contact sheet. Cancel dismisses it, and Update calls
 * the callback and then dismisses. ToggleUpdateAction sets the update button's enabled state from
 * the view model's areAllFieldsEmpty result.
 */
package app.account2

class DialogActionHandler(private val dialog: DeliveryContactBottomSheet) :
    (DialogAction) -> Unit {
    override fun invoke(uiState: DialogAction) {
        with(dialog) {
            when (uiState) {
                is DialogAction.Cancel -> {
                    dismiss()
                }
                is DialogAction.Update -> {
                    callback.updateDeliveryContactInformation()
                    dismiss()
                }
                is DialogAction.ToggleUpdateAction -> {
                    binding.updateButton.isEnabled = viewModel.areAllFieldsEmpty()
                }
            }
        }
    }
}
