package com.alvolio.confirmorder

import android.content.Intent
import android.widget.Button
import app.cart.CartState
import app.order.OrderType
import app.factory.LocaleManager
import com.alvolio.R
import app.navigation.NavigationViewModel
import com.alvolio.navigation.OrderFlowActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import confirmorder.GuestCreateAccountFragment
import confirmorder.GuestAccountExistsFragment
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import kotlinx.coroutines.runBlocking
import testsupport.BackendServices
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.main.MainActivity
import com.alvolio.orderdetails.OrderHistoryActivity
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import confirmorder.PickupReminderDialog
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.DialogFragment
import stubs.backend.BackendStandIn
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** The confirmation that checkout opens once the stand-in has placed the order, on a 411×891dp phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OrderConfirmationTest {
    @After
    fun clear() {
        CheckoutScreens.clear()
        BackendStandIn.clock = Clock.systemDefaultZone()
    }

    private lateinit var controller: ActivityController<OrderConfirmationActivity>

    /** Places a pay-in-store pickup order at checkout (at [store] as the stand-in sends it, of the pickup type picked by its name) and opens the confirmation it starts. */
    private fun confirmation(guest: Boolean = false, store: Int? = null, pickupType: String? = null, accountExists: Boolean = false): OrderConfirmationActivity {
        val app = CheckoutScreens.start()
        // The customer's e-mail already has an account (password Pizza2026) on the stand-in.
        if (accountExists) runBlocking {
            BackendServices(CheckoutScreens.backend).run { service.createAccount(headers.getRequestHeader(), CreateAccountRequest(Account(emailAddress = "ann@example.com", password = "Pizza2026", firstName = "Ann", lastName = "Lee"), deviceId)) }
        }
        val checkout = if (store == null) CheckoutScreens.openCheckout(app) else CheckoutScreens.checkoutController(app, store = CheckoutScreens.storeAsSent(store)).get()
        if (guest) app.accountUtil.account!!.apply { isGuestUser = true; aId = 0 }
        if (pickupType != null) Screens.views(checkout.binding.tipGroup).first { it is RadioButton && it.text == pickupType }.performClick()
        return placed(checkout)
    }

    /** Places the order [checkout] holds and opens the confirmation it starts. */
    private fun placed(checkout: CheckoutActivity): OrderConfirmationActivity {
        checkout.binding.orderNowButton.performClick()
        settle()
        controller = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(checkout).nextStartedActivity).setup()
        val activity = controller.get()
        settle()
        return activity
    }

    /** The one set of pickup instructions the header shows, its texts in order. */
    private fun instructions(activity: OrderConfirmationActivity): List<String> {
        val header = activity.binding.headerLayoutBinding
        val sets = listOf(header.pickupInstructionsStub, header.driveThruStub, header.inStorePickupStub).filter { it.isInflated }
        assertEquals(1, sets.size)
        return Screens.texts(sets[0].root)
    }

    @Test
    fun placedOrderIsShownAndBackToHomeGoesHome() {
        val activity = confirmation()
        // The confirmation scrolls above its bottom sheet, nothing drawn over anything else.
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        val order = activity.viewModel.confirmOrder!!
        val texts = Screens.texts(activity.window.decorView)
        assertTrue(texts.contains(order.appOrderNumber))
        assertTrue(texts.contains("Ann"))
        // The time the store promised the pickup for, as the stand-in answered it.
        assertTrue(texts.contains(DateTimeFormat.forStyle("-S").print(order.actualOrderTime!!.toLocalDateTime().toLocalTime())))
        // Outside the prize campaign no prize is offered.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("prizeDialog"))

        button(activity, "Back to home").performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** A cart whose pricing sent back no priced lines: the confirmation lists the cart's own line, by name and price, over the totals. */
    @Test
    fun withoutPricedLinesTheCartsLinesAreListed() {
        val checkout = CheckoutScreens.openCheckout(CheckoutScreens.start())
        CartState.promoItems.clear()
        val texts = Screens.texts(placed(checkout).binding.headerLayoutBinding.orderInfoLayout)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pepperoni Pizza", "$5.55", "Total")))
    }

    /** A pickup's reminder shows the time the store promised, at a store whose pricing also reports promotions. */
    @Test
    fun pickupReminderShowsThePromisedTime() {
        val activity = confirmation(store = 1102, pickupType = "In store")
        val reminder = activity.supportFragmentManager.findFragmentByTag("pickupReminderDialog") as PickupReminderDialog
        val texts = Screens.texts(reminder.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.any { Regex("\\d{1,2}:\\d{2} [AP]M").matches(it) })
    }

    /** A signed-in customer's in-store pickup, paid at the store, at Riverside (no pizza portal) shows the pickup reminder and the counter steps alone, the third one paying at the counter. */
    @Test
    fun pickupOrderShowsItsReminderAndInStoreInstructions() {
        val activity = confirmation(store = 1102, pickupType = "In store")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pickupReminderDialog") is PickupReminderDialog)
        assertEquals(listOf("1", "Go to the counter in the store.", "2", "Tell the team your name.", "3", "Pay for your order at the counter."), instructions(activity))
        assertTrue(activity.binding.headerLayoutBinding.inStorePickupStub.isInflated)
    }

    /** An in-store pickup paid ahead by card at Midtown, which has pizza portals, shows the portal steps alone. */
    @Test
    fun prepaidPickupAtAPortalStoreShowsThePortalSteps() {
        CheckoutScreens.savedCardCheckout("1111", store = 1101) { checkout ->
            val steps = instructions(placed(checkout))
            assertEquals(listOf("1", "Go to the Pizza Portal in the store.", "2", "Enter your code or scan it at the portal.", "3", "Open the portal door.", "4", "Take your order."), steps)
        }
    }

    /** A drive-thru order paid at the store, picked at checkout at Riverside (which has a drive-thru), shows the drive-thru steps alone. */
    @Test
    fun driveThruOrderShowsTheDriveThruInstructions() {
        val activity = confirmation(store = 1102, pickupType = "Drive thru")
        assertEquals(listOf("1", "Drive up to the drive-thru window.", "2", "Tell the team your name.", "3", "Pay for your order at the window."), instructions(activity))
        assertTrue(activity.binding.headerLayoutBinding.driveThruStub.isInflated)
    }

    /** A delivery placed at checkout is confirmed as one: no pickup steps, the delivery support line in the header, the order's sheet open, all of it seen on the phone. */
    @Test
    fun deliveryOrderShowsNoPickupSteps() {
        val app = CheckoutScreens.start()
        Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get()
            .viewModelFactory.create(NavigationViewModel::class.java).orderRepository.orderType = OrderType.DELIVERY
        val activity = placed(CheckoutScreens.checkoutController(app, store = CheckoutScreens.storeAsSent(1101)).get())
        val header = activity.binding.headerLayoutBinding
        assertEquals(listOf(false, false, false), listOf(header.pickupInstructionsStub, header.driveThruStub, header.inStorePickupStub).map { it.isInflated })
        assertTrue(header.headerText.text.startsWith(activity.getString(R.string.confrm_customer_support_text)))
        assertEquals(STATE_EXPANDED, BottomSheetBehavior.from(activity.binding.confirmOrderBottomSheetLayoutId).state)
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
    }

    /** Job 33: with tracking on for the country, Track my order shows the stand-in's steps for this order, each reached one with its time; back on the screen later, the order has moved on. */
    @Test
    fun trackMyOrderShowsTheOrdersSteps() {
        val placedAt = LocalDateTime.of(2026, 12, 15, 12, 0).atZone(ZoneId.systemDefault()).toInstant()
        BackendStandIn.clock = Clock.fixed(placedAt, ZoneId.systemDefault())
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("us_order_tracking" to true))
        val activity = confirmation()
        button(activity, "Track my order").performClick()
        settle()
        assertEquals(mapOf("Order placed" to "12:00 PM", "Making your order" to "", "In the oven" to "", "Ready for pickup" to ""), steps(activity))
        // The tracker covers the confirmation, its steps and "Pull down to refresh" shown.
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))

        BackendStandIn.clock = Clock.offset(BackendStandIn.clock, Duration.ofMinutes(16))
        controller.pause().stop().restart().start().resume()
        settle()
        assertEquals(mapOf("Order placed" to "12:00 PM", "Making your order" to "12:01 PM", "In the oven" to "12:05 PM", "Ready for pickup" to "12:15 PM"), steps(activity))
    }

    /** On a phone in Spanish (es_US), whose "p. m." is not the server's "PM", the tracker still shows the time the order was placed, not its date. */
    @Test
    fun trackMyOrderInSpanishShowsTheTimeNotTheDate() {
        BackendStandIn.clock = Clock.fixed(LocalDateTime.of(2026, 12, 15, 12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("us_order_tracking" to true))
        val activity = confirmation()
        LocaleManager.saveAndApplyLocale(activity, "es", "US")
        try {
            button(activity, "Track my order").performClick()
            settle()
            assertEquals("12:00 PM", steps(activity)["Order placed"])
        } finally {
            LocaleManager.applyLocale(activity, "en", "US")
            LocaleManager.localeOverridden = false
        }
    }

    /** Job 33: tracking an order number the stand-in never gave out (it answers OrderNotFound) shows the app's error screen. */
    @Test
    fun trackingAnOrderTheServerDoesNotKnowShowsTheAppsMessage() {
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("us_order_tracking" to true))
        val activity = confirmation()
        activity.viewModel.confirmOrder!!.uniqueOrderNumber = "UO0NOSUCH"
        button(activity, "Track my order").performClick()
        settle()
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        val texts = Screens.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Whoops!", "We could not process your request. Please try again.", "Go back")))
    }

    /** The tracker's rows as shown (laid out in the list): each step's label and the time it was reached (empty while it is still to come). */
    private fun steps(activity: OrderConfirmationActivity): Map<String, String> {
        val list = Screens.views(activity.window.decorView).filterIsInstance<ListView>().first { it.isShown }
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(com.alvolio.R.id.statusLabel)!!.text.toString() to it.findViewById<TextView>(com.alvolio.R.id.time_of_day)!!.text.toString()
        }
    }

    private fun button(activity: OrderConfirmationActivity, text: String): Button =
        Screens.views(activity.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text == text }

    /** The texts of the Orders list, its first order (after its group's title) brought into the small screen. */
    private fun orderHistoryTexts(): List<String> {
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        settle()
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alvolio.R.id.order_history_orders)!!
        list.scrollToPosition(1)
        settle()
        return Screens.texts(list)
    }

    /** Job 31: a guest taps Back to home, sets a password on the create-account screen and is signed in with a new account. */
    @Test
    fun guestCreatesAnAccountAfterOrdering() {
        val activity = confirmation(guest = true)
        button(activity, "Back to home").performClick()
        settle()
        val create = activity.supportFragmentManager.fragments.filterIsInstance<GuestCreateAccountFragment>().single()
        // The password field, in its layout saying "Password", and the boxes with their words, over the confirmation.
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        // A password without a number shows that rule.
        create.binding.passwordField.setText("Pizzapie")
        button(activity, "Create account").performClick()
        settle()
        assertEquals(activity.getString(com.alvolio.R.string.generic_password_need_number_error_android), create.binding.passwordError.text.toString())
        assertTrue(create.binding.passwordError.isShown)
        create.binding.passwordField.setText("Pizza2026x")
        button(activity, "Create account").performClick()
        settle()
        val account = create.viewModel.accountUtil.account!!
        assertTrue(account.aId != 0)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The guest's order is linked to the new account: its Orders list shows it.
        val number = activity.viewModel.confirmOrder!!.appOrderNumber!!
        assertTrue(orderHistoryTexts().contains("%03d".format(number.toInt())))
    }

    /** A guest who already has an account signs in on the account-exists screen with their password; the order is linked to the account. */
    @Test
    fun guestWithAnAccountSignsInAfterOrdering() {
        val activity = confirmation(guest = true, accountExists = true)
        button(activity, "Back to home").performClick()
        settle()
        val exists = activity.supportFragmentManager.fragments.filterIsInstance<GuestAccountExistsFragment>().single()
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        exists.binding.emailInput.setText("ann@example.com")
        exists.binding.passwordInput.setText("Pizza2026")
        exists.binding.actionButton.performClick()
        settle()
        val account = activity.viewModel.accountUtil.account!!
        assertTrue(account.aId != 0 && !account.isGuestUser)
        val number = activity.viewModel.confirmOrder!!.appOrderNumber!!
        assertTrue(orderHistoryTexts().contains("%03d".format(number.toInt())))
    }

    /** The confirmation of an order placed on a game day before kickoff, with the campaign on. */
    private fun pregameConfirmation(): OrderConfirmationActivity {
        BackendStandIn.clock = Clock.fixed(LocalDateTime.of(2026, 12, 13, 12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
        CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("nfl_pregame_campaign" to true))
        return confirmation()
    }

    /** Job 32: an order placed on a game day before kickoff, with the campaign on, offers the prize; revealing it shows the stand-in's prize for the order. */
    @Test
    fun pregameOrderRevealsTheServersPrize() {
        val activity = pregameConfirmation()
        val message = activity.supportFragmentManager.findFragmentByTag("prizeDialog") as DialogFragment
        Screens.views(message.requireDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == "Reveal my prize" }.performClick()
        settle()
        val offer = activity.supportFragmentManager.findFragmentByTag("Prize_Offer_Dialog") as DialogFragment
        val texts = Screens.texts(offer.requireDialog().window!!.decorView)
        val won = activity.viewModel.confirmOrder!!.orderId % 2 == 0
        assertTrue(texts.toString(), texts.contains(if (won) "You won!" else "Thanks for your order"))
    }

    /** The share sheet a pregame order opens is opened once; back from it, the confirmation does not open it again. */
    @Test
    fun pregameOrderOpensItsShareSheetOnce() {
        val activity = pregameConfirmation()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        controller.pause().stop().restart().start().resume()
        settle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
