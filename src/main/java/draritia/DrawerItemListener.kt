/*
 * Holds the activity and view model only through weak references, so if either has been collected
 * a selection does nothing and returns false. Each recognised item logs an analytics event. It
 * then either starts another activity or posts a ConsumableEvent to the view model's
 * reorderNavigation. Unrecognised ids skip straight to the shared ending: log the title, close the
 * drawer, return false.
 */
package draritia

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.orderdetails.OrderHistoryActivity
import com.alvolio.util.ConsumableEvent
import logging.Logger
import app.order.OrderType
import java.lang.ref.WeakReference

/**
 * Listener for NavigationView that will route the user to the appropriate screen based
 * on the Menu item they selected.
 */
class DrawerItemListener internal constructor(
    mainActivity: MainActivity,
    mainViewModel: MainViewModel
) : NavigationView.OnNavigationItemSelectedListener {

    private val activityRef = WeakReference(mainActivity)
    private val viewModelRef = WeakReference(mainViewModel)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Both references are checked first; an early return here skips the logging and the drawer
        // close.
        val activity = activityRef.get() ?: return false
        val viewModel = viewModelRef.get() ?: return false

        when (item.itemId) {
            R.id.drawer_find_store -> {
                viewModel.kochavaTrackerWrapper.sendStartOrder()
                viewModel.firebaseAnalyticsUtil.logEvent("tap_HMENU_FindAStore", Bundle())
                val orderRepository = viewModel.orderRepository

                // The repository is reset first, so the pickup order type set next is not cleared
                // by the reset.
                orderRepository.reset()
                orderRepository.orderType = OrderType.PICKUP
                activity.startActivity(Intent(activity, OrderFlowActivity::class.java))
            }
            R.id.drawer_orders -> {
                // Logged-in users go to order history. Others go to the navigation activity with
                // "Account" as its start destination. Both cases log the same action.
                if (viewModel.accountUtil.isLoggedIn) {
                    viewModel.firebaseAnalyticsUtil.logAction("tap_HMENU_Orders")
                    activity.startActivity(Intent(activity, OrderHistoryActivity::class.java))
                } else {
                    viewModel.firebaseAnalyticsUtil.logAction("tap_HMENU_Orders")
                    activity.startActivity(
                        Intent(activity, MainNavigationActivity::class.java).putExtra(
                            "startDestination",
                            "Account"
                        )
                    )
                }
            }
            R.id.drawer_my_account -> {
                viewModel.firebaseAnalyticsUtil.logEvent("tap_HMENU_MyAccount", Bundle())
                activity.startActivity(
                    Intent(activity, MainNavigationActivity::class.java).putExtra(
                        "startDestination",
                        "Account"
                    )
                )
            }
            R.id.drawer_deals -> {
                viewModel.firebaseAnalyticsUtil.logEvent("tap_HMENU_Deals", Bundle())
                // No activity is started here; the deals navigation is posted to
                // reorderNavigation.
                viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Deals)
            }
            R.id.drawer_challenges -> {
                viewModel.firebaseAnalyticsUtil.logEvent("tap_HMENU_Challenges", Bundle())
                // Posts the challenges navigation to reorderNavigation in the same way.
                viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Challenges)
            }
        }

        // Runs for every item, recognised or not, as long as both references were still alive.
        Logger.log("Navigation selected, id: %s", item.title)

        activity.closeDrawer()
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false
    }
}
