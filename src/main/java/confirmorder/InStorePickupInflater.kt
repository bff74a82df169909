/*
 * Inflates the in-store pickup instructions into the confirmation header's view stub when it
 * receives true; false does nothing.
 */
package confirmorder

import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity

internal class InStorePickupInflater(private val activity: OrderConfirmationActivity) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            with(activity.binding.headerLayoutBinding.inStorePickupStub) {
                // The isInflated check keeps a second true from inflating the stub again.
                if (!isInflated) {
                    viewStub?.apply {
                        layoutResource = R.layout.in_store_pickup_instructions
                        inflate()
                    }
                }
            }
        }
    }
}
