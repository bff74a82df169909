package com.alvolio.storedetails

import android.content.Intent
import android.widget.Button
import app.navigation.NavigationViewModel
import com.alvolio.R
import com.alvolio.navigation.OrderFlowRun
import com.alvolio.storemenu.OfflineStoreMenuFragment
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.search.StoreSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreDetailsFragmentTest {
    /** A store picked from the search shows its own details, read again from the server. */
    @Test
    fun showsThePickedStore() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        assertTrue(run.screen(activity) is StoreDetailsFragment)
        assertTrue(run.texts(activity).any { it.contains("100 Main St") })
    }

    /** Each of the screen's buttons has a word; the store's own buttons lead to its directions, its NortaVo link and back to the search. */
    @Test
    fun theStoresButtonsLeadOn() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        assertEquals(emptyList<String>(), testsupport.Screens.unworded(activity.window.decorView))
        tap(run, activity, R.string.stdets_directions)
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertTrue(directions.data.toString(), directions.data.toString().startsWith("geo:0,0?q=100%20Main%20St"))
        tap(run, activity, R.string.stdets_nortavo_link)
        assertEquals("https://nortavo.example/stores/1101", shadowOf(activity).nextStartedActivity.data.toString())
        tap(run, activity, R.string.stdets_change_store)
        assertTrue(run.screen(activity) is StoreSearchFragment)
    }

    /** On a phone with no app that opens a place, Directions says the request failed and the store's details stay. */
    @Test
    fun directionsWithoutAMapsAppKeepTheDetails() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        shadowOf(run.app).checkActivities(true)
        try {
            tap(run, activity, R.string.stdets_directions)
        } finally {
            // The setting outlives the test otherwise.
            shadowOf(run.app).checkActivities(false)
        }
        assertEquals(activity.getString(R.string.error_processing_request_android), ShadowToast.getTextOfLatestToast())
        assertTrue(run.screen(activity) is StoreDetailsFragment)
    }

    /** Ordering from the shown store opens its menu with the server's items, for pickup there. */
    @Test
    fun orderFromThisStoreOpensItsMenu() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        orderFromThisStore(run, activity)
        val menu = run.screen(activity)
        assertTrue(menu.toString(), menu is OnlineStoreMenuFragment)
        assertTrue(run.texts(activity).containsAll(listOf("Pepperoni Pizza", "\$5.55")))
        assertEquals("1101", activity.viewModelFactory.create(NavigationViewModel::class.java).orderRepository.storeNumber)
    }

    /** A store that takes no online orders (the server's store in Lansing) opens the view-only menu, which lists the server's items. */
    @Test
    fun anOfflineStoresMenuListsItsItems() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore(42.733, -84.555)
        orderFromThisStore(run, activity)
        assertTrue(run.screen(activity) is OfflineStoreMenuFragment)
        val shown = run.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pepperoni Pizza", "\$5.55")))
    }

    /** A store farther than the country's warning distance from the device asks to be confirmed before its menu opens (it has no NortaVo link to show). */
    @Test
    fun aFarStoreIsConfirmedFirst() {
        val run = OrderFlowRun()
        try {
            val activity = run.openStore(2) { CheckoutScreens.remoteConfig(mapOf("us_store_warning_distance" to 5)) }
            assertTrue(run.texts(activity).any { it.contains("9 Lake Ave") })
            assertTrue(activity.getString(R.string.stdets_nortavo_link) !in run.texts(activity))
            orderFromThisStore(run, activity)
            val dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(dialog.isShowing)
            assertTrue(testsupport.Screens.texts(dialog.window!!.decorView).contains(activity.getString(R.string.stdets_distance_warning_header)))
            assertTrue(run.screen(activity) is StoreDetailsFragment)
        } finally {
            CheckoutScreens.remoteConfig(mapOf("us_store_warning_distance" to 0))
        }
    }

    /** Hours & amenities pops up the store's hours, a row for each day; Close closes it, and "Order later" and "Order from this store" still work after it. */
    @Test
    fun theHoursPopupShowsEachDayAndCloses() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        val details = run.screen(activity) as StoreDetailsFragment
        details.binding.hoursAmenities.performClick()
        run.settle()
        val popup = details.popupWindow!!
        val days = run.views(popup.contentView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        assertEquals(7, days.adapter!!.itemCount)
        assertTrue(testsupport.Screens.texts(days).contains("10:00 AM - 11:00 PM"))
        // A tap on the word lands on the nearest tappable view that holds it.
        val close = run.views(popup.contentView).first { it is Button && it.text == activity.getString(R.string.generic_close) }
        generateSequence(close) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        run.settle()
        assertFalse(popup.isShowing)
        details.binding.orderLaterRadioButton.performClick()
        run.settle()
        assertTrue(details.parentFragmentManager.fragments.any { it is com.alvolio.common.datetimepicker.DateTimePickerBottomSheet })
        orderFromThisStore(run, activity)
        assertTrue(run.screen(activity) is OnlineStoreMenuFragment)
    }

    /** A store with a phone number: hours & amenities shows its number as a call button that can be tapped. */
    @Test
    fun theHoursPopupOffersTheStoresPhone() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        val details = run.screen(activity) as StoreDetailsFragment
        details.viewModel.store.storeInfo!!.phoneNumber = "3135550100"
        details.binding.hoursAmenities.performClick()
        run.settle()
        val phone = run.views(details.popupWindow!!.contentView).first { it is android.widget.TextView && it.text.toString() == "3135550100" }
        assertTrue(phone.isShown && phone.isEnabled)
    }

    /** Back from the details shows the search; back again leaves the order flow, as it does when no store was opened. */
    @Test
    fun backTwiceFromTheDetailsLeavesTheSearch() {
        val run = OrderFlowRun()
        val activity = run.openNearestStore()
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle()
        assertTrue(run.screen(activity) is StoreSearchFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        run.settle()
        assertTrue(activity.isFinishing)
    }

    private fun orderFromThisStore(run: OrderFlowRun, activity: android.app.Activity) = tap(run, activity, R.string.stdets_order_from_store)

    private fun tap(run: OrderFlowRun, activity: android.app.Activity, word: Int) {
        run.views(activity.window.decorView).filterIsInstance<Button>()
            .first { it.isShown && it.text == activity.getString(word) }.performClick()
        run.settle()
    }
}
