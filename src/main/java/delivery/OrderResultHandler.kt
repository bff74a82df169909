/*
 * Handles a fragment result: a future-order flag updates delivery options for a future order, and
 * a cancelled flag refreshes the delivery type. Both can apply at once.
 */
package delivery

import android.os.Bundle
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class OrderResultHandler(private val fragment: DeliveryAddressDetailsFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        result: Bundle,
    ) {
        // Missing keys read as false.
        val isFutureOrder = result.getBoolean("isFutureOrder")
        val cancelled = result.getBoolean("cancelled")
        if (isFutureOrder) {
            fragment.deliveryAddressViewModel.updateDeliveryOptionsForFutureOrder()
        }
        if (cancelled) {
            fragment.updateDeliveryType()
        }
    }
}
