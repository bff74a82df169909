/*
 * Returns from the confirmation screen to the main screen when it receives true; false is ignored.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity

internal class ShowBrowseHandler(private val activity: OrderConfirmationActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.returnToMain()
        }
    }
}
