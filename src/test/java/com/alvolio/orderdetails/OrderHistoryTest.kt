package com.alvolio.orderdetails

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartState
import com.alvolio.LceApplication
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendServices
import testsupport.Screens
import java.time.Clock
import java.time.Duration
import stubs.backend.BackendStandIn

/** A signed-in user opens Orders and sees the order just placed; tapping it opens its detail. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class OrderHistoryTest {
    private val services = BackendServices()

    @After
    fun stop() {
        services.stop()
        BackendStandIn.clock = Clock.systemDefaultZone()
    }

    @Test
    fun theAccountsOrderIsListedAndOpens() {
        val (texts, next) = openHistory()
        assertTrue(texts.contains("%03d".format(placed.appOrderNumber!!.toInt())))
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        // Only the list shows, not the empty state.
        val shown = Screens.texts(history.window.decorView)
        assertTrue(shown.toString(), "Your recent orders" in shown && shown.none { it in emptyState })
    }

    /** An account without orders sees the empty state and no list. */
    @Test
    fun anAccountWithoutOrdersSeesTheEmptyState() {
        val shown = Screens.texts(open(placeOrder = false).window.decorView)
        assertTrue(shown.toString(), shown.containsAll(emptyState) && "Your recent orders" !in shown)
    }

    /** The empty state's start-order button opens the order flow. */
    @Test
    fun theEmptyStatesStartOrderButtonOpensTheOrderFlow() {
        val history = open(placeOrder = false)
        Screens.views(history.window.decorView).filterIsInstance<TextView>().single { it.text == "Start new order" }.performClick()
        assertEquals(com.alvolio.navigation.OrderFlowActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
        // The list's view built again (as on coming back to it) starts no second order.
        val fragments = history.supportFragmentManager
        val list = fragments.findFragmentById(com.alvolio.R.id.order_history_frame)!!
        fragments.beginTransaction().detach(list).commitNow()
        fragments.beginTransaction().attach(list).commitNow()
        settle()
        assertNull(shadowOf(history).nextStartedActivity)
    }

    /** A load that ends before the throbber's add has run still takes the throbber down, so the list is not left under it. */
    @Test
    fun aLoadEndingAtOnceLeavesNoThrobber() {
        val fragment = open(placeOrder = false).supportFragmentManager.findFragmentById(com.alvolio.R.id.order_history_frame) as orderhistory.OrderHistoryFragment
        fragment.throbber.showProgress(true)
        fragment.throbber.showProgress(false)
        settle()
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("Throbber"))
    }

    private val emptyState = listOf("Start new order", "No orders yet", "The orders you place will show up here.")

    /** Job 47: the tapped order's detail opens on the order in progress. */
    @Test
    fun theTappedOrderOpensItsDetail() {
        val (_, next) = openHistory()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
        settle()
        val shown = texts(detail.window.decorView)
        assertTrue(shown.any { it.contains(placed.appOrderNumber!!) })
        assertEquals(emptyList<String>(), Screens.drawn(detail.window.decorView))
    }

    /** Job 46: an order the store has handed over is listed under past orders; tapping it opens its receipt, paid at the store. */
    @Test
    fun aFinishedOrderIsAPastOrderAndOpensItsReceipt() {
        val (texts, next) = openHistory(finished = true)
        assertEquals(listOf("Past orders", placed.appOrderNumber), texts.filter { it.endsWith("orders") || it == placed.appOrderNumber })
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
        settle()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("Receipt", "Pay at store")))
        assertTrue("Receipt" in Screens.barAbove(detail, com.alvolio.R.id.order_detail_frame))
        assertEquals(emptyList<String>(), Screens.drawn(detail.window.decorView))
    }

    private lateinit var placed: app.checkout.ConfirmOrderResponse
    private lateinit var history: OrderHistoryActivity

    /** Places an account's order, signs in, opens Orders and taps the order's row. */
    private fun openHistory(finished: Boolean = false): Pair<List<String>, android.content.Intent> {
        history = open(finished = finished)
        val list = history.findViewById<RecyclerView>(com.alvolio.R.id.order_history_orders)!!
        // The order's row (after its group's title), brought into the small screen.
        list.scrollToPosition(1)
        settle()
        val texts = texts(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return texts to shadowOf(history).nextStartedActivity
    }

    /** Creates an account (with an order placed, or none), signs in and opens Orders. */
    private fun open(placeOrder: Boolean = true, finished: Boolean = false): OrderHistoryActivity {
        val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")
        CartState.isInStorePayment = true
        if (placeOrder) placed = services.pizzaOrderPlacedBy(account)
        else runBlocking { services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId)) }
        // The stand-in's last tracker step (ready for pickup) comes 15 minutes after the order.
        if (finished) BackendStandIn.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(16))
        PreferenceManager.getDefaultSharedPreferences(services.app).edit()
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").commit()
        // Signed in, as the login screen leaves it.
        (services.app as LceApplication).accountUtil.saveAccount(account)

        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        settle()
        assertTrue("Orders" in Screens.barAbove(activity, com.alvolio.R.id.order_history_frame))
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        return activity
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
