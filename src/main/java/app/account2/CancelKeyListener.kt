/*
 * Handles the back key on the delivery contact sheet: on key release it logs a cancel tap, resets
 * the view model's customer to the repository's current delivery customer, and emits a Cancel
 * action for the sheet to consume.
 */
package app.account2

import android.content.DialogInterface
import android.view.KeyEvent
import com.alvolio.util.ConsumableEvent

/** Listens for key events that are being triggered. */
class CancelKeyListener(private val host: DeliveryContactBottomSheet) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        host.run {
            // Check for back key press.
            return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                viewModel.run {
                    firebaseAnalyticsUtil.logAnalyticEvent("tap_DLCONT_Cancel", null)
                    customer = appRepository.getCurrentDeliveryCustomer()
                    uiState.value = ConsumableEvent(DialogAction.Cancel)
                }
                // Returning true consumes the back release; key down and all other keys return
                // false.
                true
            } else {
                false
            }
        }
    }
}
