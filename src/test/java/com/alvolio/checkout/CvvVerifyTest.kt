package com.alvolio.checkout

import android.widget.Button
import android.widget.EditText
import app.cart.CartState
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.webservice.json.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendServices
import testsupport.Screens

/** Job 25: a large card order makes the server ask for the saved card's security code; once it checks out, the order is placed, and a refused one is asked again. */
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
        val (activity, _) = enterCode("123")
        assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aCodeTheServerRefusesIsClearedAndNoOrderIsPlaced() {
        val (activity, cvv) = enterCode("000")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", cvv.requireView().findViewById<EditText>(R.id.credit_card_cvv)!!.text.toString())
    }

    /** A forty-pizza card order (a subtotal the server finds risky) asks for the saved card's code; [code] is entered. */
    private fun enterCode(code: String): Pair<CheckoutActivity, CvvVerifyFragment> {
        val app = CheckoutScreens.start()
        services = BackendServices()
        CheckoutScreens.savedCard(services, "1111")
        repeat(39) { CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0) }
        val activity = CheckoutScreens.checkoutController(app, inStorePayment = false).get()
        activity.binding.orderNowButton.performClick()
        CheckoutScreens.settle()

        val cvv = activity.supportFragmentManager.fragments.filterIsInstance<CvvVerifyFragment>().single()
        val screen = cvv.requireView()
        screen.findViewById<EditText>(R.id.credit_card_cvv)!!.setText(code)
        Screens.views(screen).filterIsInstance<Button>().single { it.text == activity.getString(R.string.generic_continue) }.performClick()
        CheckoutScreens.settle()
        return activity to cvv
    }
}
