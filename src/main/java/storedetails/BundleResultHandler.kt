/*
 * Applies a result bundle to the store details screen: a true "isFutureOrder" marks the order as
 * future in the view model and checks the order-later radio button, and a true "cancelled" calls
 * selectOrderNow.
 */
package storedetails

import android.os.Bundle
import com.alvolio.storedetails.StoreDetailsFragment

class BundleResultHandler(private val fragment: StoreDetailsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // Absent keys read as false, so an empty bundle changes nothing; if both flags are true,
        // selectOrderNow runs last.
        val isFutureOrder = result.getBoolean("isFutureOrder")
        val isFutureOrderCancelled = result.getBoolean("cancelled")

        isFutureOrder.takeIf { it }?.run {
            fragment.viewModel.setFutureOrder(true)
            fragment.binding.orderNowRadioButton.isChecked = false
            fragment.binding.orderLaterRadioButton.isChecked = true
        }

        isFutureOrderCancelled.takeIf { it }?.run {
            fragment.selectOrderNow()
        }
    }
}
