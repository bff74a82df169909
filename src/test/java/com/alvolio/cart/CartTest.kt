package com.alvolio.cart

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.cart.CartState
import app.delivery.StoreDataHelper
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.data.Store
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.StoreInfo
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart screen: its items priced on the stand-in, then checkout is gated on the account. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun guestCheckoutIsSentToSignIn() {
        val app = CheckoutScreens.start()
        StoreDataHelper.currentStore = Store(StoreInfo(franchiseStoreId = 11, locationNumber = 1101))
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0)

        val activity = Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.cartFragment)
        settle()
        val cart = host.childFragmentManager.primaryNavigationFragment as CartFragment
        assertEquals(1, cart.binding.recyclerView.adapter!!.itemCount)
        cart.binding.confirmButton.performClick()
        settle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, next.component!!.className)
        assertEquals("Login", next.getStringExtra("startDestination"))
    }
}
