package com.alvolio.delivery

import androidx.recyclerview.widget.RecyclerView
import app.delivery.StoreDataHelper
import app.navigation.NavigationViewModel
import app.order.OrderType
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.navigation.OrderFlowRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeliveryAddressEntryFragmentTest {
    private val run = OrderFlowRun()

    @After
    fun clear() {
        StoreDataHelper.currentStore = null
    }

    /** A delivery order: the address picked from the maps search (two words typed) finds the store that delivers there, and the details show it with its city. */
    @Test
    fun pickedAddressFindsItsDeliveryStore() {
        val activity = deliveryEntry()
        Screens.remoteConfig(mapOf("us_allow_sched_delivery" to true))
        val entry = run.screen(activity) as DeliveryAddressEntryFragment
        entry.binding.deliveryAddress.setQuery("12 Woodward", false)
        repeat(3) { run.settle(); Thread.sleep(300) }
        val list = run.views(activity.window.decorView).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        run.views(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        repeat(3) { run.settle(); Thread.sleep(300) }
        assertEquals(1101, StoreDataHelper.currentStore?.locationNumber)
        assertTrue(run.screen(activity) is DeliveryAddressDetailsFragment)
        assertTrue(run.texts(activity).toString(), run.texts(activity).any { it.contains("Detroit, MI 48201") })
        // A new address: its instructions (hand it to me or no contact) over the details; saved, the details with ASAP or later. Each readable on a phone.
        val details = (run.screen(activity) as DeliveryAddressDetailsFragment).binding
        assertTrue(details.addressForm.homeRadio.isShown)
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        details.addressForm.saveButton.performClick()
        run.settle()
        assertTrue(details.pickupRadio.isShown && details.deliveryRadio.isShown && !details.addressForm.homeRadio.isShown)
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
    }

    /** Submitting the search opens the manual form: an address missing its city is refused, the complete one finds its store. */
    @Test
    fun aManualAddressNeedsEveryField() {
        val activity = deliveryEntry()
        (run.screen(activity) as DeliveryAddressEntryFragment).binding.deliveryAddress.setQuery("100 Main St", true)
        run.settle()
        val form = run.screen(activity) as DeliveryAddressManualEntryFragment
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        form.binding.streetInput.setText("100 Main St")
        form.binding.stateInput.setText("MI")
        form.binding.zipCodeInput.setText("48226")
        form.binding.submitButton.performClick()
        run.settle()
        assertNotNull(form.binding.cityLayout.error)
        // The error stands under the city field.
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        assertTrue(run.screen(activity) is DeliveryAddressManualEntryFragment)

        form.binding.cityInput.setText("Detroit")
        form.binding.submitButton.performClick()
        // The address is geocoded off the main thread; with no answer here the lookup ends at its 15 s timeout.
        repeat(40) { if (run.screen(activity) !is DeliveryAddressDetailsFragment) { run.settle(); Thread.sleep(300) } }
        assertEquals(1101, StoreDataHelper.currentStore?.locationNumber)
        assertTrue(run.screen(activity) is DeliveryAddressDetailsFragment)
    }

    /** A Canadian address picked with a short postal code: the dialog asking the whole code, readable on a phone. */
    @Test
    fun aShortPostalCodeIsAskedInADialog() {
        val entry = run.screen(deliveryEntry()) as DeliveryAddressEntryFragment
        entry.viewModel.canadaPostalCode = "M5V"
        entry.viewModel.signInStatusData.value = com.alvolio.util.ConsumableEvent(true)
        run.settle()
        val dialog = (entry.childFragmentManager.findFragmentByTag("verifyPostalCode") as delivery.VerifyPostalCodeDialogFragment).requireDialog()
        assertEquals(emptyList<String>(), Screens.drawn(dialog.window!!.decorView))
    }

    /** The order flow of a delivery order, on its address entry. */
    private fun deliveryEntry(): OrderFlowActivity {
        run.start().viewModelFactory.create(NavigationViewModel::class.java).orderRepository.orderType = OrderType.DELIVERY
        return run.start()
    }
}
