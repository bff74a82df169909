package com.alvolio.common.deeplink

import android.content.Intent
import android.net.Uri
import app.order.OrderType
import com.alvolio.main.MainActivity
import com.alvolio.navigation.OrderFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /** A pickup web link opens home, which starts a pickup order at the store search. */
    @Test
    fun pickupLinkStartsAPickupOrderFromHome() {
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        val app = RuntimeEnvironment.getApplication()
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://pizza.example/app/pickup"))).setup().get()
        Screens.settle(8)
        val main = shadowOf(link).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        Screens.settle(8)
        assertEquals(OrderFlowActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(OrderType.PICKUP, home.navigationViewModel.orderRepository.orderType)
    }
}
