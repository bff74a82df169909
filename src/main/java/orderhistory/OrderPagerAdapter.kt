/*
 * Pages through a list of orders: one OrderInProgressFragment is built up front for each order,
 * with that order as its argument, and setPrimaryItem keeps track of the fragment currently shown.
 */
package orderhistory

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvolio.webservice.json.Order

class OrderPagerAdapter(manager: FragmentManager, private val orders: List<Order>) :
    SavedFragmentPagerAdapter(manager) {
    val fragmentList = ArrayList<OrderInProgressFragment>()
    @JvmField
    var currentFragment: OrderInProgressFragment? = null

    init {

        for (order in orders) {
            val orderBundle = Bundle()
            orderBundle.putParcelable("intent_extra_order", order)
            val orderInProgressFragment = OrderInProgressFragment()
            orderInProgressFragment.arguments = orderBundle
            fragmentList.add(orderInProgressFragment)
        }
    }

    override fun getCount() = orders.size

    /**
     * Hands back the prebuilt fragment for the position instead of creating a new one.
     */
    override fun getItem(position: Int) = fragmentList[position]

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Updated on every primary-item change, so callers can reach the visible page's fragment.
        currentFragment = fragmentList[position] as OrderInProgressFragment
        super.setPrimaryItem(container, position, `object`)
    }

}
