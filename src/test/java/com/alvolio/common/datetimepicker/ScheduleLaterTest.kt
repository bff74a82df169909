package com.alvolio.common.datetimepicker

import app.order.OrderTime
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout's "change pickup time" opens the picker on the store's ordering hours; the time picked is the order's. */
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
}
