/*
 * On true, replaces the confirmation layout's content with an order tracker for the confirmed
 * order's unique number.
 */
package confirmorder

import android.os.Bundle
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity
import app.order2.OrderTrackerFragment

internal class ShowOrderFragmentHandler(private val activity: OrderConfirmationActivity) : (Boolean) -> Unit {


    override fun invoke(p1: Boolean) {
        if (p1) {
            // also returns the transaction itself, so the chained commit() submits the replace
            // made inside the block.
            activity.supportFragmentManager.beginTransaction().also { transaction
                ->
                val orderNumber =
                    activity.viewModel.confirmOrder?.uniqueOrderNumber
                val orderTracker = OrderTrackerFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "intent_extra_unique_order_number",
                            orderNumber
                        )
                    }
                }
                transaction.replace(
                    R.id.main_confirm_order_layout,
                    orderTracker
                )
            }.commit()
        }
    }
}
