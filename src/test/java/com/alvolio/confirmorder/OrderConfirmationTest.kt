package com.alvolio.confirmorder

import android.widget.Button
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.main.MainActivity
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** The confirmation that checkout opens once the stand-in has placed the order. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationTest {
    @After
    fun clear() = CheckoutScreens.clear()

    /** Places a pay-in-store pickup order at checkout and opens the confirmation it starts. */
    private fun confirmation(guest: Boolean = false): OrderConfirmationActivity {
        val app = CheckoutScreens.start()
        val checkout = CheckoutScreens.openCheckout(app)
        if (guest) app.accountUtil.account!!.isGuestUser = true
        checkout.binding.orderNowButton.performClick()
        settle()
        val activity = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        settle()
        return activity
    }

    @Test
    fun placedOrderIsShownAndBackToHomeGoesHome() {
        val activity = confirmation()
        val order = activity.viewModel.confirmOrder!!
        val texts = Screens.texts(activity.window.decorView)
        assertTrue(texts.contains(order.appOrderNumber))
        assertTrue(texts.contains("Ann"))
        // The time the store promised the pickup for, as the stand-in answered it.
        assertTrue(texts.contains(DateTimeFormat.forStyle("-S").print(order.actualOrderTime!!.toLocalDateTime().toLocalTime())))

        button(activity, "Back to home").performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    private fun button(activity: OrderConfirmationActivity, text: String): Button =
        Screens.views(activity.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text == text }
}
