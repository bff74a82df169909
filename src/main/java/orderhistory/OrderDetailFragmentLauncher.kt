/*
 * When the flag is true, replaces the order detail frame of the fragment's activity with an order
 * tracker screen for the fragment's order; a false flag does nothing.
 */
package orderhistory

import android.os.Bundle
import com.alvolio.R
import com.alvolio.util.FragmentTransactionUtil
import app.order2.OrderTrackerFragment

class OrderDetailFragmentLauncher(private val fragment: OrderInProgressFragment) : (Boolean) -> Unit {
    override fun invoke(shouldShowTrackerScreen: Boolean) {
        if (shouldShowTrackerScreen) {
            val order = fragment.order
            val orderNumber = order.uniqueOrderNumber
            val orderTrackerFragment = OrderTrackerFragment()
            val bundle = Bundle()
            // The order's unique number reaches the tracker as a fragment argument under this key.
            bundle.putString("intent_extra_unique_order_number", orderNumber)
            orderTrackerFragment.arguments = bundle
            FragmentTransactionUtil.showFragment(
                fragment.activity,
                R.id.order_detail_frame,
                orderTrackerFragment
            )
        }
    }
}
