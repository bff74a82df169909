package com.alvolio.checkout

import androidx.preference.PreferenceManager
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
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

    /** With the decision manager on, checkout profiles the device before payment; its session id is kept for the payment calls. */
    @Test
    fun deviceIsProfiledBeforePayment() {
        val app = CheckoutScreens.start()
        TMXProfiling.getInstance().init(TMXConfig().setContext(app).setOrgId("org-1"))
        CheckoutScreens.remoteConfig(mapOf("us_decision_manager_settings" to """{"sendToCybersource":true}"""))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("session_id", "s-42").commit()
        try {
            CheckoutScreens.openCheckout(app)
            assertEquals("s-42", prefs.getString("finger_print_session_id", ""))
        } finally {
            TMXProfiling.getInstance().init(TMXConfig().setContext(app))
        }
    }
}
