package com.alvolio.checkout

import com.alvolio.confirmorder.OrderConfirmationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendServices

/** Job 26: with 3-D Secure on, a saved card that the bank asks to step up passes the challenge and the order is placed. */
@RunWith(RobolectricTestRunner::class)
class ThreeDSecureTest {
    private lateinit var services: BackendServices

    @After
    fun clear() {
        CheckoutScreens.clear()
        services.stop()
        CheckoutScreens.backend.stop()
    }

    @Test
    fun aSavedCardAskedToStepUpPassesTheChallengeAndTheOrderIsPlaced() {
        val app = CheckoutScreens.start()
        services = BackendServices()
        CheckoutScreens.savedCard(services, "0002")
        CheckoutScreens.remoteConfig(mapOf("is_3ds_enabled" to true))
        val activity = CheckoutScreens.checkoutController(app, inStorePayment = false).get()
        activity.binding.orderNowButton.performClick()
        CheckoutScreens.settle()

        assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
