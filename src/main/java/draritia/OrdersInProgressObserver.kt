/*
 * Shows the orders in progress in the main activity's pager, or clears the bottom navigation title
 * when the list is null. A non-null list builds a new OrderPagerAdapter and stores it in pageData,
 * which other code reads to find the current order page. If the coupon info holds an order tracker
 * id, the tracker fragment opens for that order.
 */
package draritia

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alvolio.main.MainActivity
import com.alvolio.R
import com.alvolio.util.showFragment
import com.alvolio.webservice.json.Order
import app.ui.helpers.toStringOrEmpty
import orderhistory.OrderPagerAdapter
import orderinprogress.OrderPagerTransformer
import app.order2.OrderTrackerFragment

class OrdersInProgressObserver(
  private val activity: MainActivity,
) : Function1<Any?, Unit> {
  override fun invoke(orders: Any?) {
    with(activity) {
      val ordersInProgressList = orders as List<Order>?
      if (ordersInProgressList != null) {
        setToolbarTitle(getString(R.string.ordrip_order_in_progress))
        mainViewModel.updateHasDeals(false)
        pageData = OrderPagerAdapter(supportFragmentManager, ordersInProgressList)
        // The offscreen limit equals the page count, so every order page stays loaded.
        binding.appBarBinding.pager.offscreenPageLimit =
          pageData!!.count
        binding.appBarBinding.pager.adapter = pageData
        binding.appBarBinding.pager.setPageTransformer(
          true,
          OrderPagerTransformer(OrderPagerTransformer.TransformerStyle.ZOOM),
        )
        // The page indicator and the page-change listener are only used for more than one order.
        // The listener is removed before it is added, so the activity is never registered twice.
        if (ordersInProgressList.size > 1) {
          binding.appBarBinding.pager.removeOnPageChangeListener(activity)
          binding.appBarBinding.pager.addOnPageChangeListener(activity)
          binding.appBarBinding.tabsInclude.pageIndicator.setViewPager(binding.appBarBinding.pager)
        } else {
          binding.appBarBinding.pager.removeOnPageChangeListener(
            activity,
          )
          binding.appBarBinding.tabsInclude.pageIndicator.setViewPager(null)
        }

        val deepLinkData = mainViewModel.orderRepository.couponInfo
        val isDeepLinkOrderTrackerId: Boolean =
          !deepLinkData?.orderTrackerId.isNullOrBlank()
        if (isDeepLinkOrderTrackerId) {
          val uniqueOrderNumber = mainViewModel.orderRepository.couponInfo?.orderTrackerId.toStringOrEmpty()
          val f: Fragment = OrderTrackerFragment()
          val bundle = Bundle()
          bundle.putString("intent_extra_unique_order_number", uniqueOrderNumber)
          f.arguments = bundle
          // The id is cleared before the tracker is shown, so a later emission does not open the
          // tracker again.
          mainViewModel.orderRepository.couponInfo?.orderTrackerId = null
          showOrderTracking()
          showFragment(R.id.main_frame, f)
        }
      } else {
        binding.appBarBinding.bottomNavInclude.title = null
      }
    }

    return
  }
}
