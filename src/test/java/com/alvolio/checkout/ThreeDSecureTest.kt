package com.alvolio.checkout

import com.alvolio.confirmorder.OrderConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 26: with 3-D Secure on, a saved card that the bank asks to step up passes the challenge and the order is placed. */
@RunWith(RobolectricTestRunner::class)
class ThreeDSecureTest {
    @Test
    fun aSavedCardAskedToStepUpPassesTheChallengeAndTheOrderIsPlaced() {
        CheckoutScreens.savedCardCheckout("0002", config = mapOf("is_3ds_enabled" to true)) { activity ->
            activity.binding.orderNowButton.performClick()
            CheckoutScreens.settle()

            assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
