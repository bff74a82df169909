package com.alvolio.common.datetimepicker

import app.order.OrderTime
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.navigation.OrderFlowRun
import com.alvolio.storedetails.StoreDetailsFragment
import com.alvolio.storemenu.OnlineStoreMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout's "change pickup time" and store details' "order later" open the picker on the store's ordering hours; the time picked is the order's. */
@RunWith(RobolectricTestRunner::class)
class ScheduleLaterTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun pickedTimeFromTheStoresHoursIsScheduled() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        activity.binding.changePickupTimeButton.performClick()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("dateTimePicker") as DateTimePickerBottomSheet
        val first = sheet.viewModel.orderingHours.first().hours.first()
        assertTrue(sheet.binding.endPicker.displayedValues.isNotEmpty())
        sheet.binding.endButton.performClick()
        settle()
        val order = sheet.viewModel.orderRepository
        assertEquals(OrderTime.FUTURE, order.orderTime)
        assertEquals(org.joda.time.LocalDateTime.parse(first), order.scheduledDateTime)
    }

    @Test
    fun orderLaterOnStoreDetailsSchedulesThePickup() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        val details = run.screen(activity) as StoreDetailsFragment
        details.binding.orderLaterRadioButton.performClick()
        run.settle()
        val sheet = details.parentFragmentManager.fragments.filterIsInstance<DateTimePickerBottomSheet>().single()
        val first = sheet.viewModel.orderingHours.first().hours.first()
        sheet.binding.endButton.performClick()
        run.settle()
        assertTrue(details.binding.orderLaterRadioButton.isChecked && !details.binding.orderNowRadioButton.isChecked)
        details.binding.continueButton.performClick()
        run.settle()
        assertTrue(run.screen(activity) is OnlineStoreMenuFragment)
        val order = details.viewModel.orderRepository
        assertEquals(OrderTime.FUTURE, order.orderTime)
        assertEquals(org.joda.time.LocalDateTime.parse(first), order.scheduledDateTime)
    }
}
