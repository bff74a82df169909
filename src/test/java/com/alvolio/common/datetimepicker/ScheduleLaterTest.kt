package com.alvolio.common.datetimepicker

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.NumberPicker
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
import stubs.backend.BackendStandIn
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/** Checkout's "change pickup time" and store details' "order later" open the picker on the store's ordering hours; the time picked is the order's. */
@RunWith(RobolectricTestRunner::class)
class ScheduleLaterTest {
    @After
    fun clear() {
        BackendStandIn.clock = Clock.systemDefaultZone()
        CheckoutScreens.clear()
    }

    @Test
    fun pickedTimeFromTheStoresHoursIsScheduled() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        activity.binding.changePickupTimeButton.performClick()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("dateTimePicker") as DateTimePickerBottomSheet
        // The first time of the first day is the one the end button schedules when neither picker
        // has been moved.
        val first = sheet.viewModel.orderingHours.first().hours.first()
        // Makes sure the time picker has rows before the untouched pick is checked.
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

    /** A late time on tomorrow, then back to today (fewer times left at 18:00): start schedules the time the picker shows. */
    @Test
    fun backOnADayWithFewerTimesTheShownTimeIsScheduled() {
        // 18:00 today in the system zone, so today has fewer pickup times left than tomorrow.
        BackendStandIn.clock = Clock.fixed(LocalDate.now().atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        activity.binding.changePickupTimeButton.performClick()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("dateTimePicker") as DateTimePickerBottomSheet
        val days = sheet.binding.startPicker
        val times = sheet.binding.endPicker
        // Steps the day picker to index 1 (tomorrow) one drag at a time, with at most five tries
        // in case a drag falls short.
        repeat(5) { if (days.value < 1) drag(days, 1) }
        // Thirty rows go past the end of today's list, so the time index is at least today's
        // count, as the next line asserts.
        drag(times, 30)
        assertTrue(times.value >= sheet.viewModel.orderingHours.first().hours.size)
        // Back on today, the index left over from tomorrow is beyond today's times, so the picker
        // has to show one of today's rows.
        repeat(5) { if (days.value > 0) drag(days, -1) }
        assertEquals(0, days.value)
        sheet.binding.endButton.performClick()
        settle()
        // This only indexes inside today's hours if the picker's value was brought into today's
        // range. Otherwise the lookup fails the test.
        val shown = sheet.viewModel.orderingHours.first().hours[times.value]
        assertEquals(org.joda.time.LocalDateTime.parse(shown), sheet.viewModel.orderRepository.scheduledDateTime)
    }

    /** Drags [picker] by [steps] of its rows, slowly as a finger does (up for later values). */
    private fun drag(picker: NumberPicker, steps: Int) {
        val x = picker.width / 2f
        val y = picker.height / 2f
        // Takes a row as a third of the picker's height and adds half a row in the drag's
        // direction. For example, steps 1 and height 300 give -(1 + 0.5) × 100 = -150 px, which is
        // upward for later values, and steps -1 give +150.
        val dy = -(steps + 0.5f * Integer.signum(steps)) * picker.height / 3f
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Forty moves, 100 ms apart, spread the drag over four seconds so the wheel follows the
        // finger instead of flinging.
        for (i in 1..40) picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, MotionEvent.ACTION_MOVE, x, y + dy * i / 40, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 4100L, MotionEvent.ACTION_UP, x, y + dy, 0))
        // Lets the picker's scroll and value change finish before the caller reads value.
        settle()
    }
}
