/*
 * Restyles the order history screen by painting the status detail layout and the system navigation
 * bar orange and blanking the toolbar title. The host activity must be an OrderHistoryActivity, or
 * the cast throws.
 */
package orderhistory

import com.alvolio.R
import com.alvolio.orderdetails.OrderHistoryActivity

class ThemeToolbarColorAction(private val fragment: OrderHistoryFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        val orangeColor = fragment.resourceUtil.getResourceColor(R.color.lce_orange)
        fragment.binding.orderStatusDetailLayout.setBackgroundColor(orangeColor)
        fragment.requireActivity().window.navigationBarColor = fragment.resourceUtil.getResourceColor(R.color.lce_orange)
        val orderHistoryActivity = fragment.activity as OrderHistoryActivity
        orderHistoryActivity.binding.toolbar.setToolbarTitle("")
    }
}
