package com.alvolio.confirmorder

import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import confirmorder.CreateAccountFragment2
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.main.MainActivity
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.DialogFragment
import stubs.backend.BackendStandIn
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** The confirmation that checkout opens once the stand-in has placed the order. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationTest {
    @After
    fun clear() {
        CheckoutScreens.clear()
        BackendStandIn.clock = Clock.systemDefaultZone()
    }

    /** Places a pay-in-store pickup order at checkout and opens the confirmation it starts. */
    private fun confirmation(guest: Boolean = false): OrderConfirmationActivity {
        val app = CheckoutScreens.start()
        val checkout = CheckoutScreens.openCheckout(app)
        if (guest) app.accountUtil.account!!.apply { isGuestUser = true; aId = 0 }
        checkout.binding.orderNowButton.performClick()
        settle()
        val activity = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        settle()
        return activity
    }

    @Test
    fun placedOrderIsShownAndBackToHomeGoesHome() {
        val activity = confirmation()
        val order = activity.viewModel.confirmOrder!!
        val texts = Screens.texts(activity.window.decorView)
        assertTrue(texts.contains(order.appOrderNumber))
        assertTrue(texts.contains("Ann"))
        // The time the store promised the pickup for, as the stand-in answered it.
        assertTrue(texts.contains(DateTimeFormat.forStyle("-S").print(order.actualOrderTime!!.toLocalDateTime().toLocalTime())))

        button(activity, "Back to home").performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Job 33: with tracking on for the country, Track my order shows the stand-in's steps for this order. */
    @Test
    fun trackMyOrderShowsTheOrdersSteps() {
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("us_order_tracking" to true))
        val activity = confirmation()
        button(activity, "Track my order").performClick()
        settle()
        val steps = Screens.views(activity.window.decorView).filterIsInstance<ListView>().first { it.isShown }
        val texts = (0 until steps.adapter.count).flatMap { Screens.views(steps.adapter.getView(it, null, steps)) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Order placed", "Ready for pickup")))
    }

    private fun button(activity: OrderConfirmationActivity, text: String): Button =
        Screens.views(activity.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text == text }

    /** Job 31: a guest taps Back to home, sets a password on the create-account screen and is signed in with a new account. */
    @Test
    fun guestCreatesAnAccountAfterOrdering() {
        val activity = confirmation(guest = true)
        button(activity, "Back to home").performClick()
        settle()
        val create = activity.supportFragmentManager.fragments.filterIsInstance<CreateAccountFragment2>().single()
        create.binding.passwordField.setText("Pizza2026x")
        button(activity, "Create account").performClick()
        settle()
        val account = create.viewModel.accountUtil.account!!
        assertTrue(account.aId != 0)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Job 32: an order placed on a game day before kickoff, with the campaign on, offers the prize; revealing it shows the stand-in's prize for the order. */
    @Test
    fun pregameOrderRevealsTheServersPrize() {
        BackendStandIn.clock = Clock.fixed(LocalDateTime.of(2026, 12, 13, 12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("nfl_pregame_campaign" to true))
        val activity = confirmation()
        val message = activity.supportFragmentManager.findFragmentByTag("prizeDialog") as DialogFragment
        Screens.views(message.requireDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == "Reveal my prize" }.performClick()
        settle()
        val offer = activity.supportFragmentManager.findFragmentByTag("Prize_Offer_Dialog") as DialogFragment
        val texts = Screens.texts(offer.requireDialog().window!!.decorView)
        val won = activity.viewModel.confirmOrder!!.orderId % 2 == 0
        assertTrue(texts.toString(), texts.contains(if (won) "You won!" else "Thanks for your order"))
    }
}
