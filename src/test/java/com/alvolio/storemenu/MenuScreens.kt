package com.alvolio.storemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.ui.helpers.NavDeepLinks
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.webservice.json.StoreInfo
import com.alvolio.data.Store
import app.delivery.StoreDataHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testsupport.Screens
import java.time.Duration

/** The order flow on the backend stand-in (a new one, or [standIn]) with the store a user picked (the start's and store details' writes). */
class MenuScreens(standIn: BackendStandIn = BackendStandIn.start()) {
    val backend: BackendStandIn = Screens.pastStart(standIn)
    val app = RuntimeEnvironment.getApplication() as LceApplication
    val activity: OrderFlowActivity

    init {
        // The store a user picks in the store search.
        StoreDataHelper.currentStore = Store(StoreInfo(locationNumber = 1101, onlineOrderingStatus = 1))
        activity = Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get()
        settle()
    }

    val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment) as NavHostFragment).navController

    /** Goes to a screen by the lc:// link the app itself uses. */
    fun open(link: String): Fragment {
        navController.navigate(NavDeepLinks.deepLinkRequest(link))
        settle()
        return current()
    }

    fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun settle() = Screens.settle(20)

    fun texts(view: View): List<String> = Screens.texts(view)

    fun views(view: View): List<View> = Screens.views(view)
}
