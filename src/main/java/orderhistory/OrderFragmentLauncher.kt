/*
 * Opens the order tracker for the fragment's order in the main frame, resetting tracking through
 * MainActivity first. When the flag is false or the host is not a MainActivity, it shows an error
 * toast instead.
 */
package orderhistory

import android.os.Bundle
import android.widget.Toast
import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.util.FragmentTransactionUtil
import app.ui.helpers.showToast
import app.order2.OrderTrackerFragment

class OrderFragmentLauncher(private val fragment: OrderInProgressFragment) : (Boolean) -> Unit {
    override fun invoke(shouldShowTrackerScreen: Boolean) {
        // A false flag here also counts as a failure and reaches the toast.
        if (shouldShowTrackerScreen && fragment.activity is MainActivity) {
            val order = fragment.order
            val orderNumber = order.uniqueOrderNumber
            val orderTrackerFragment = OrderTrackerFragment()
            val bundle = Bundle()
            bundle.putString("intent_extra_unique_order_number", orderNumber)
            orderTrackerFragment.arguments = bundle

            // Reset order tracking and show OrderTrackerFragment.
            (fragment.activity as MainActivity).showOrderTracking()

            FragmentTransactionUtil.showFragment(
                fragment.activity,
                R.id.main_frame,
                orderTrackerFragment
            )
        } else {
            // With no attached context, neither the tracker nor the toast appears.
            fragment.context?.let {
                it.showToast(
                    R.string.error_processing_request_android,
                    Toast.LENGTH_LONG
                )
            }
        }
    }
}
