/*
 * Applies an OrderDetailViewModel.ViewState to OrderDetailActivity. Each true flag runs its own
 * step in order: toolbar setup comes first, then the past-orders or in-progress fragment is shown
 * in the same frame. The title is always set last.
 */
package orderhistory

import android.os.Bundle
import com.alvolio.R
import com.alvolio.orderdetails.OrderDetailActivity
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import app.ui.helpers.suppressToolbarLongClicks
class ViewStateObserver(private val activity: OrderDetailActivity) : (OrderDetailViewModel.ViewState) -> Unit {
    override fun invoke(viewState: OrderDetailViewModel.ViewState) {
        if (viewState.setupToolbar) {
            activity.setSupportActionBar(activity.binding.containerContent.toolbar)
            UiUtils.configureActionBar(activity.supportActionBar)
            activity.binding.containerContent.toolbar.suppressToolbarLongClicks()
        }
        if (viewState.gotoPastOrderDetailsFragment) {
            FragmentTransactionUtil.showFragment(activity, R.id.order_detail_frame, PastOrdersFragment(activity.order), false)
        }
        if (viewState.gotoOrderInProgress) {
            val orderBundle = Bundle()
            orderBundle.putParcelable("intent_extra_order", activity.order)
            val orderInProgressFragment = OrderInProgressFragment()
            orderInProgressFragment.arguments = orderBundle
            // Marks the page as a reorder, unlike the pages that OrderPagerAdapter builds.
            orderInProgressFragment.isReorder = true
            FragmentTransactionUtil.showFragment(activity, R.id.order_detail_frame, orderInProgressFragment, false)
        }
        // Runs for every state, so the default empty title clears any earlier one.
        activity.binding.containerContent.title = viewState.updateToolBarTitle
    }
}
