package com.alvolio.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.DialogFragment
import app.galdera.GaldeRaFragment
import app.order.OrderType
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.delivery.DeliveryAddressEntryFragment
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.navigation.OrderFlowRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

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

    /** With delivery on, "Start new order" opens the service-type sheet; Pickup closes it and starts the pickup store search. */
    @Test
    fun pickupChosenOnTheSheetStartsPickupStoreSearch() {
        val home = chooseOnTheSheet("""{"enable_delivery_button":true}""", R.string.long_press_order_pickup)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(OrderFlowActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("intent_extra_show_store_details"))
        assertEquals(OrderType.PICKUP, home.navigationViewModel.orderRepository.orderType)
    }

    /** Delivery on the sheet closes it and starts the order flow at the address entry. */
    @Test
    fun deliveryChosenOnTheSheetOpensDeliveryAddressEntry() {
        val home = chooseOnTheSheet("""{"enable_delivery_button":true}""", R.string.long_press_order_delivery)
        assertEquals(OrderType.DELIVERY, home.navigationViewModel.orderRepository.orderType)
        val next: Intent = shadowOf(home).nextStartedActivity
        assertEquals(OrderFlowActivity::class.java.name, next.component!!.className)
        val run = OrderFlowRun()
        assertTrue(run.screen(run.start(next)) is DeliveryAddressEntryFragment)
    }

    /** With two partner providers in the delivery options, Delivery on the sheet lists both over home, each logo naming its provider; a finger's tap on one opens its link. */
    @Test
    fun partnerProvidersListOnHomeAndATapOpensTheProvidersLink() {
        val home = chooseOnTheSheet("""{"enable_delivery_button":true,"delivery_redirect_urls":[
            {"provider":"uber_eats","providerUrl":"https://eats.example.com/alvolio"},{"provider":"hugo","providerUrl":"https://hugo.example.com/alvolio"}]}""", R.string.long_press_order_delivery)
        val list = home.supportFragmentManager.fragments.filterIsInstance<GaldeRaFragment>().single().binding
        val logos = listOf(list.uberEatsLogo, list.hugoLogo, list.pedidosYaLogo)
        assertEquals(listOf(true, true, false), logos.map { it.isShown })
        assertEquals(listOf("Uber Eats", "Hugo"), logos.filter { it.isShown && it.height > 0 && it.drawable != null }.map { it.contentDescription.toString() })
        // The screen covers home whole, on a background of its own.
        val root = list.root
        assertEquals(listOf((root.parent as View).width, (root.parent as View).height, 255), listOf(root.width, root.height, (root.background as ColorDrawable).alpha))
        val at = IntArray(2).also { list.hugoLogo.getLocationInWindow(it) }
        Screens.fingerTap(home.window.decorView, at[0] + list.hugoLogo.width / 2f, at[1] + list.hugoLogo.height / 2f)
        Home.settle()
        assertEquals("https://hugo.example.com/alvolio", shadowOf(home).nextStartedActivity.dataString)
    }

    /** With [options] as the delivery options, "Start new order" opens the service-type sheet; the button read as [choice] is tapped, and the sheet closes. */
    private fun chooseOnTheSheet(options: String, choice: Int): MainActivity {
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        CheckoutScreens.remoteConfig(mapOf("us_delivery_options" to options))
        Home.button(home.window.decorView, home.getString(R.string.home_start_new_order))!!.performClick()
        Home.settle()
        val sheet = home.supportFragmentManager.findFragmentByTag("ServiceTypeFragment") as DialogFragment
        Screens.views(sheet.requireView()).first { it.contentDescription == home.getString(choice) }.performClick()
        Home.settle()
        assertNull(home.supportFragmentManager.findFragmentByTag("ServiceTypeFragment"))
        return home
    }
}
