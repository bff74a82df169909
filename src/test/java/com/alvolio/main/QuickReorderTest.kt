/*
 * Covers reordering from home for a guest and for a signed-in customer. The guest path follows
 * home's Reorder tab into MainNavigationActivity and on to account creation. The signed-in paths
 * share two helpers. signedInWithAFinishedOrder places an order, moves BackendStandIn.clock an
 * hour ahead, saves the account and turns reordering on through remote config.
 * reorderMenuOffersTheLastOrder drives the resulting OrderFlowActivity to the reorder menu. The
 * @After hook puts the clock and cart back because both are shared statics.
 */
package com.alvolio.main

import com.alvolio.R
import com.alvolio.account.AccountScreens
import com.alvolio.account.CreateAccountFragment
import com.alvolio.navigation.MainNavigationActivity
import android.content.Intent
import android.net.Uri
import com.alvolio.common.deeplink.DeepLinkActivity
import com.alvolio.startup.StartUpActivity
import org.robolectric.Robolectric
import android.widget.Button
import app.cart.CartState
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.navigation.OrderFlowRun
import com.alvolio.storemenu.reorder.ReorderMenuFragment
import com.alvolio.webservice.json.Account
import org.junit.After
import stubs.backend.BackendStandIn
import testsupport.BackendServices
import java.time.Clock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** Job 50: reordering the last order from home. */
@RunWith(RobolectricTestRunner::class)
class QuickReorderTest {
    /** A guest's Reorder tab opens the reorder teaser, whose button leads to creating an account. */
    @Test
    fun guestsReorderTeaserLeadsToCreateAccount() {
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        // Calls the view model directly instead of tapping a tab. settle then runs the main looper
        // so that any start this queues is recorded before it is read.
        home.mainViewModel.onReorderTabClick()
        Home.settle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, started.component!!.className)

        // AccountScreens is built from the startDestination extra the started intent carries, and
        // its fragment, texts and destination are checked below.
        val screens = AccountScreens(started.getStringExtra("startDestination")!!)
        assertTrue(screens.fragment is ReorderGuestFragment)
        assertTrue(screens.texts().contains(screens.activity.getString(R.string.rorder_guest_header)))
        assertEquals(emptyList<String>(), Screens.unworded(screens.activity.window.decorView))
        // Finds the button by its literal English text, so a change to that string makes first
        // throw NoSuchElementException.
        Screens.views(screens.fragment.requireView()).filterIsInstance<android.widget.Button>().first { it.text == "Create account" }.performClick()
        screens.settle()
        assertEquals(R.id.createAccountFragment, screens.destination)
    }

    @After
    fun clear() {
        // signedInWithAFinishedOrder moves this static clock forward, and resetting it here keeps
        // later tests on the system clock. The cart is reset for the same reason.
        BackendStandIn.clock = Clock.systemDefaultZone()
        CartState.reset()
    }

    /** A customer whose last order is done, signed in on the backend stand-in. */
    private fun signedInWithAFinishedOrder(): BackendServices {
        val services = BackendServices()
        val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")
        services.pizzaOrderPlacedBy(account)
        // BackendStandIn takes its time from this clock, so one hour ahead the just-placed order
        // reads as finished rather than in progress.
        BackendStandIn.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(1))
        (services.app as com.alvolio.LceApplication).accountUtil.saveAccount(account)
        // The flag map arrives as one raw JSON string under reordering_enabled_by_country; only US
        // is true.
        CheckoutScreens.remoteConfig(mapOf("reordering_enabled_by_country" to """{"CA":false,"MX":false,"US":true}"""))
        return services
    }

    /** The order flow home [started]: ordering from the nearest store opens the reorder menu on the last order's items. */
    private fun reorderMenuOffersTheLastOrder(run: OrderFlowRun, started: Intent) {
        assertEquals(OrderFlowActivity::class.java.name, started.component!!.className)
        // Location is granted before the flow starts so that it lists stores instead of opening
        // the location prompt.
        run.locateDevice()
        val flow = run.start(started)
        // Row 0 is the nearest store. getChildAt works without scrolling here because the first
        // row is already laid out, unlike openStore, which scrolls to its index.
        val row = flow.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_results_list)!!.getChildAt(0)
        run.views(row).filterIsInstance<android.widget.ImageView>().first { it.contentDescription == "Store details" }.performClick()
        run.settle()
        // Only a shown button with the order-from-store text is tapped; first throws if none is
        // visible.
        run.views(flow.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text == flow.getString(R.string.stdets_order_from_store) }.performClick()
        run.settle()
        assertTrue(run.screen(flow) is ReorderMenuFragment)
        assertTrue(run.texts(flow).contains("Pepperoni Pizza"))
    }

    /** A signed-in customer whose last order is done taps Reorder on home; the store's menu opens on that order's items. */
    @Test
    fun signedInReorderOffersTheLastOrdersItems() {
        val run = OrderFlowRun()
        val services = signedInWithAFinishedOrder()
        // customEndpointURL points the app at the services' backend, where the order was placed.
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true).putString("customEndpointURL", services.backend.baseUrl()) }
        // Asserted shown before the click, since performClick fires the listener even on a hidden
        // view.
        val reorder = home.binding.appBarBinding.tabsInclude.startButton
        assertTrue(reorder.isShown)
        reorder.performClick()
        Home.settle()
        reorderMenuOffersTheLastOrder(run, shadowOf(home).nextStartedActivity)
        // Stops this test's services; the @After hook only resets the clock and the cart.
        services.stop()
    }

    /** The reorder link (the launcher's reorder shortcut) does the same: it goes through the start, and home starts the reorder. */
    @Test
    fun reorderLinkOffersTheLastOrdersItems() {
        val run = OrderFlowRun()
        val services = signedInWithAFinishedOrder()
        // Here the services' backend is handed to pastStart directly rather than set as a
        // customEndpointURL pref.
        Screens.pastStart(services.backend) { putBoolean("pref_notification_prompt_shown", true) }
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://pizza.example/app/reorder"))).setup().get()
        Home.settle()
        // The link does not open home itself; it hands off to StartUpActivity.
        assertEquals(StartUpActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        // Home is built with a default intent, so the reorder it starts must come from state the
        // link left behind, not from this intent.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Home.settle()
        reorderMenuOffersTheLastOrder(run, shadowOf(home).nextStartedActivity)
        services.stop()
    }
}
