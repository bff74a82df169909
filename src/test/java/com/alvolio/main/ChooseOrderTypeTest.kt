package com.alvolio.main

import app.order.OrderType
import com.alvolio.R
import com.alvolio.navigation.OrderFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseOrderTypeTest {
    /** With no delivery in the remote config, "Start new order" goes straight to a pickup store search. */
    @Test
    fun startNewOrderWithoutDeliveryStartsPickupStoreSearch() {
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        Home.button(home.window.decorView, home.getString(R.string.home_start_new_order))!!.performClick()
        Home.settle()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(OrderFlowActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("intent_extra_show_store_details"))
        assertEquals(OrderType.PICKUP, home.navigationViewModel.orderRepository.orderType)
    }
}
