/*
 * Drives OrderFlowActivity through OrderFlowRun to check its start page, its state across
 * recreation and its back navigation. Each test builds a fresh run, which gets past the first-run
 * start. Whether locateDevice was called decides between the location prompt and store search. The
 * back test seeds CartState with one item before starting and resets it in finally, because the
 * cart is shared across tests.
 */
package com.alvolio.navigation

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.cart.CartState
import com.alvolio.R
import com.alvolio.cart.CartFragment
import com.alvolio.search.LocationServicesFragment
import com.alvolio.search.StoreSearchFragment
import com.alvolio.storedetails.StoreDetailsFragment
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class OrderFlowActivityTest {
    /** Pickup without location: the first start asks about location once, the next opens store search. */
    @Test
    fun pickupStartPageFollowsTheLocationPrompt() {
        val run = OrderFlowRun()
        // No locateDevice call, so this start has no location permission and lands on the location
        // prompt.
        val first = run.start()
        assertTrue(run.screen(first) is LocationServicesFragment)
        assertEquals(emptyList<String>(), Screens.unworded(run.screen(first)!!.requireView()))
        // The prompt writes locationPromptShown. The second start reads it and goes to store
        // search even though location is still not granted.
        assertTrue(run.prefs.getBoolean("locationPromptShown", false))
        val second = run.start()
        assertTrue(run.screen(second) is StoreSearchFragment)
    }

    /** Turning the phone on a store's details keeps the customer on them. */
    @Test
    fun turningThePhoneKeepsTheScreen() {
        val run = OrderFlowRun()
        run.locateDevice()
        // Built directly rather than through run.start so that the controller is kept for
        // recreate.
        val controller = Robolectric.buildActivity(OrderFlowActivity::class.java).setup()
        run.settle()
        Screens.views(controller.get().window.decorView).filterIsInstance<ImageView>().first { it.contentDescription == "Store details" }.performClick()
        run.settle()
        assertTrue(run.screen(controller.get()) is StoreDetailsFragment)
        // recreate destroys the activity and rebuilds it from saved state. controller.get() then
        // returns the new instance, so the screen is read from it and not from an earlier
        // reference.
        controller.recreate()
        run.settle()
        assertTrue(run.screen(controller.get()) is StoreDetailsFragment)
    }

    /** Back, by the bar's arrow or the system's, goes a screen back at a time: cart, menu, store details, search, then out of the flow. */
    @Test
    fun backGoesToThePreviousScreenThenLeaves() {
        CartState.reset()
        // One item in the cart; the menu's action button below then leads to CartFragment.
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0)
        try {
            val run = OrderFlowRun()
            val activity = run.openNearestStore()
            run.views(activity.window.decorView).filterIsInstance<Button>()
                .first { it.isShown && it.text == activity.getString(R.string.stdets_order_from_store) }.performClick()
            run.settle()
            (run.screen(activity) as OnlineStoreMenuFragment).binding.actionButton.performClick()
            run.settle()
            assertTrue(run.screen(activity) is CartFragment)
            // The toolbar's up arrow is taken as its only ImageButton, so single fails if the bar
            // shows none or more than one.
            val arrow = { run.views(activity.findViewById<Toolbar>(R.id.include_toolbar)!!).filterIsInstance<ImageButton>().single().performClick() }
            // Alternates arrow, system back and arrow, recording the screen after each. Both back
            // paths are exercised along cart to menu to details to search.
            val seen = listOf(arrow, { activity.onBackPressedDispatcher.onBackPressed() }, arrow).map { back ->
                back()
                run.settle()
                run.screen(activity)!!.javaClass
            }
            assertEquals(listOf(OnlineStoreMenuFragment::class.java, StoreDetailsFragment::class.java, StoreSearchFragment::class.java), seen)
            // From store search, one more system back finishes the activity instead of popping a
            // screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        } finally {
            CartState.reset()
        }
    }
}
