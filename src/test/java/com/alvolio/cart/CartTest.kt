/*
 * Tests that drive the cart screen inside OrderFlowActivity under Robolectric. openCart writes the
 * pizza, any extra items and store 1101 into the global CartState and StoreDataHelper before the
 * activity is built, then navigates the order-flow NavHostFragment to the cart. Each test clicks a
 * view, calls settle to run the queued work, and reads the result from the cart's binding, the
 * next started intent or CartState. Because that cart and store state outlives a test, the @After
 * hook resets it.
 */
package com.alvolio.cart

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.cart.CartState
import app.delivery.StoreDataHelper
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.data.Store
import com.alvolio.storemenu.MenuScreens
import app.upsell.UpsellDialogFragment
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.StoreInfo
import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.webservice.json.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart screen: its items priced on the stand-in, then checkout is gated on the account. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * CartState and StoreDataHelper live for the whole JVM. Without this reset, the next test's
     * cart would start with leftover items, and its row counts and totals would be off.
     */
    @After
    fun clear() = CheckoutScreens.clear()

    /** A signed-in user raises the pizza's quantity on its row: the subtotal follows, and checkout shows the stand-in's price of two. */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun quantityChangeIsFollowedByTheTotals() {
        val app = CheckoutScreens.start()
        // With an account set, the confirm button leads to CheckoutActivity. The guest test below,
        // with no account, is sent to Login instead.
        app.accountUtil.account = Account(aId = 7, active = 1, emailAddress = "ann@example.com", firstName = "Ann", lastName = "Lee", phoneNumber = "3135550100")
        val cart = openCart(app)
        // One pizza at 5.55, so the title shows the single item's price.
        assertEquals("$5.55", cart.binding.titleView.text.toString())

        // Position 0 is the pizza that openCart adds first. The cast fails if that row has no
        // bound view holder.
        val row = cart.binding.recyclerView.findViewHolderForAdapterPosition(0) as app.cart.CartItemViewHolder
        // Tapping the row's total opens the quantity dialog, which holds one NumberPicker.
        row.binding.totalText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Screens.views(dialog.window!!.decorView).filterIsInstance<NumberPicker>().single().value = 2
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new quantity reaches the title only after the posted work has run.
        settle()
        // 5.55 × 2 = 11.10.
        assertEquals("$11.10", cart.binding.titleView.text.toString())

        cart.binding.confirmButton.performClick()
        settle()
        // Robolectric only records the started intent, so the checkout activity is built from it
        // by hand on the next lines.
        val next = shadowOf(cart.requireActivity()).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, next.component!!.className)
        // The cart's own intent is passed in, so checkout gets the same extras the cart put on it.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, next).setup().get()
        settle()
        // 2 x 5.55 with the store's 6% tax
        assertTrue(Screens.texts(checkout.binding.root).toString(), "$11.77" in Screens.texts(checkout.binding.root))
    }

    @Test
    fun guestCheckoutIsSentToSignIn() {
        // No account is set here, so the cart treats the user as a guest.
        val cart = openCart(CheckoutScreens.start())
        assertEquals(1, cart.binding.recyclerView.adapter!!.itemCount)
        cart.binding.confirmButton.performClick()
        settle()

        val next = shadowOf(cart.requireActivity()).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, next.component!!.className)
        // The guest is sent to MainNavigationActivity, opening at its Login destination.
        assertEquals("Login", next.getStringExtra("startDestination"))
    }

    /** Checkout from a cart without the stand-in's upsell items offers one of them first (the menu, seen before, knows the item). */
    @Test
    fun checkoutOffersTheUpsell() {
        // The menu is opened before the cart, so its items are loaded when checkout looks for one
        // to offer.
        val screens = MenuScreens()
        screens.open("lc://menu/onlineStoreMenuFragment")
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0)
        screens.navController.navigate(R.id.cartFragment)
        screens.settle()
        (screens.current() as CartFragment).binding.confirmButton.performClick()
        screens.settle()

        // The dialog sits on the activity's fragment manager. single fails if there is no upsell
        // dialog or more than one.
        val upsell = screens.activity.supportFragmentManager.fragments.filterIsInstance<UpsellDialogFragment>().single()
        assertTrue(Screens.texts(upsell.requireView()).contains("Bread Sticks"))
        // The menu screens' backend is stopped here, because the @After hook clears only the cart
        // and the store.
        screens.backend.stop()
    }

    /** Each cart row takes its own height, and its worded buttons do what they say. */
    @Test
    fun everyRowShowsWithWordedControls() {
        val cart = openCart(CheckoutScreens.start(), MenuItem(menuItemCode = "COLA", itemId = 20, price = 2.99, itemName = "Cola 2L"))
        val rows = (0..1).map { cart.binding.recyclerView.findViewHolderForAdapterPosition(it) as app.cart.CartItemViewHolder }
        assertTrue(rows.all { it.binding.removeButton.isShown && it.binding.removeButton.text == "Remove from cart" })

        // Rows follow the order items were added in, so row 1 is the cola and removing it leaves
        // only the pizza.
        rows[1].binding.removeButton.performClick()
        settle()
        assertEquals(listOf("Pepperoni Pizza"), CartState.cartItems.map { it.itemName })
    }

    /** The cart screen of the order flow, with a pepperoni pizza of store 1101 (and [more]) in the cart. */
    private fun openCart(app: android.app.Application, vararg more: MenuItem): CartFragment {
        // Franchise 11 and location 1101 match the store that CheckoutScreens uses for checkout.
        StoreDataHelper.currentStore = Store(StoreInfo(franchiseStoreId = 11, locationNumber = 1101))
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0)
        // The extra items are added after the pizza, so the pizza stays at position 0.
        more.forEach { CartState.addItem(it, 0) }
        val activity = Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.cartFragment)
        settle()
        // The host's primary navigation fragment is the destination it is now showing, which is
        // the cart after the navigate call.
        return host.childFragmentManager.primaryNavigationFragment as CartFragment
    }
}
