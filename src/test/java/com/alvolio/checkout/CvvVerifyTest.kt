package com.alvolio.checkout

import app.cart.CartState
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.webservice.json.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendServices

/** Job 25: a large card order makes the server ask for the saved card's security code; once it checks out, the order is placed. */
@RunWith(RobolectricTestRunner::class)
class CvvVerifyTest {
    private lateinit var services: BackendServices

    @After
    fun clear() {
        CheckoutScreens.clear()
        services.stop()
        CheckoutScreens.backend.stop()
    }

    @Test
    fun aRiskyOrdersSavedCardIsVerifiedByItsCodeAndTheOrderIsPlaced() {
        val app = CheckoutScreens.start()
        services = BackendServices()
        CheckoutScreens.savedCard(services, "1111")
        // Forty pizzas: a subtotal the server finds risky.
        repeat(39) { CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0) }
        val activity = CheckoutScreens.checkoutController(app, inStorePayment = false).get()
        activity.binding.orderNowButton.performClick()
        CheckoutScreens.settle()

        val cvv = activity.supportFragmentManager.fragments.filterIsInstance<CvvVerifyFragment>().single()
        val screen = cvv.requireView()
        screen.findViewById<android.widget.EditText>(com.alvolio.R.id.credit_card_cvv)!!.setText("123")
        testsupport.Screens.views(screen).filterIsInstance<android.widget.Button>().single { it.text == activity.getString(com.alvolio.R.string.generic_continue) }.performClick()
        CheckoutScreens.settle()

        assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
