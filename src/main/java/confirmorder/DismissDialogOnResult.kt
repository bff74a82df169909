/*
 * Closes the held reminder dialog on every event it receives, without reading or consuming the
 * event.
 */
package confirmorder

import com.alvolio.util.ConsumableEvent

class DismissDialogOnResult(
    private val dialog: PickupReminderDialog,
) : (ConsumableEvent<*>) -> Unit {
    override fun invoke(event: ConsumableEvent<*>) {
        dialog.dismiss()
    }
}
