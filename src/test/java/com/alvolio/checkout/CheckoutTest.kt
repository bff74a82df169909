package com.alvolio.checkout

import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.confirmorder.OrderConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout as the cart opens it for a signed-in customer: priced on the stand-in, paid in store, placed. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun payInStoreOrderIsPlacedAndConfirmed() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        activity.binding.orderNowButton.performClick()
        settle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderConfirmationActivity::class.java.name, next.component!!.className)
    }
}
