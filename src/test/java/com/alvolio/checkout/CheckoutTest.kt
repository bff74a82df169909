package com.alvolio.checkout

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.navigation.NavigationViewModel
import app.order.OrderType
import app.account2.DeliveryContactBottomSheet
import app.account2.DeliveryContactViewModel
import app.cart.CartState
import com.alvolio.account.AccountScreens
import com.alvolio.account.ContactInfoFragment
import com.alvolio.login.LoginFragment
import com.alvolio.webservice.json.DeliveryCustomer
import com.kochava.base.Tracker
import com.alvolio.navigation.OrderFlowActivity
import kotlinx.coroutines.runBlocking
import orderhistory.GuestOrderDetailsRequest
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.BackendServices
import testsupport.Screens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout as the cart opens it for a signed-in customer: priced on the stand-in, paid in store, placed. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun payInStoreOrderIsPlacedAndConfirmed() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        assertEquals(emptyList<String>(), Screens.unworded(activity.window.decorView))
        // A pickup order without a promo: no delivery contact, no applied promo, no pickup types (the store has one); the bar above the content.
        assertFalse(activity.binding.changeDeliveryContactButton.isShown)
        assertTrue(listOf("Promo code applied", "Submit", "Apply", "Pickup type").none { it in Screens.texts(activity.window.decorView) })
        assertTrue(Screens.top(activity.binding.toolbarSection.root) < Screens.top(activity.binding.orderNowButton))
        activity.binding.orderNowButton.performClick()
        settle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderConfirmationActivity::class.java.name, next.component!!.className)
    }

    /** A pickup checkout offers the pickup types of the store as the stand-in sends it: none to pick at Midtown (no drive-thru; its delivery is no pickup type), in store and drive-thru at Riverside, which has a drive-thru. on a phone all of checkout is drawn, and a finger picks the type. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pickupTypesAreTheStoresOwn() {
        val app = CheckoutScreens.start()
        val midtown = CheckoutScreens.checkoutController(app, store = CheckoutScreens.storeAsSent(1101)).get()
        assertEquals(emptyList<String>(), CheckoutScreens.pickupTypes(midtown))
        assertEquals(1, CartState.orderMode)
        CheckoutScreens.clear()

        val riverside = CheckoutScreens.checkoutController(app, store = CheckoutScreens.storeAsSent(1102)).get()
        assertEquals(listOf("In store", "Drive thru"), CheckoutScreens.pickupTypes(riverside))
        assertEquals(emptyList<String>(), Screens.drawn(riverside.window.decorView))
        val driveThru = riverside.binding.tipGroup.getChildAt(1)
        riverside.binding.scrollView.scrollBy(0, Screens.top(driveThru) - Screens.top(riverside.binding.scrollView))
        Screens.fingerTap(riverside.window.decorView, driveThru.width / 2f, Screens.top(driveThru) + driveThru.height / 2f)
        settle()
        assertEquals(driveThru.id, riverside.binding.tipGroup.checkedRadioButtonId)
    }

    /** A delivery order from a store as the stand-in sends it: the driver tip picked on checkout's tip row is priced, and the stand-in keeps it with the delivery order it places. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deliveryOrderIsPlacedWithThePickedTip() {
        val app = CheckoutScreens.start()
        Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get()
            .viewModelFactory.create(NavigationViewModel::class.java).orderRepository.orderType = OrderType.DELIVERY
        val activity = CheckoutScreens.checkoutController(app, store = CheckoutScreens.storeAsSent(1101)).get()
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        Screens.views(activity.binding.itemsList).filterIsInstance<TextView>().first { it.text == "$4" }.performClick()
        settle()
        // 5.55, its 6% tax, the store's 3.99 delivery fee and the $4 tip
        assertTrue(Screens.texts(activity.binding.itemsList).containsAll(listOf("$4.00", "$13.87")))
        activity.binding.orderNowButton.performClick()
        settle()

        assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val placed = JSONObject(PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_CONFIRM_ORDER_MODEL", null)!!).getString("uniqueOrderNumber")
        val service = BackendServices(CheckoutScreens.backend).service
        val kept = runBlocking { service.getGuestOrderDetails(GuestOrderDetailsRequest(placed, "ann@example.com")) }.body()!!.orderDetails!!
        assertEquals(4, kept.serviceMethods.single().serviceMethodId)
        assertTrue(kept.footers.cartFooterItems!!.any { it.description == "Driver tip" && it.dollarText == "$4.00" })
        assertEquals(13.87f, kept.totalPrice, 0.001f)
    }

    /** A delivery order whose contact is changed on checkout's "Change delivery contact" sheet is placed with that contact. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deliveryOrderWithAChangedContactIsPlaced() {
        val app = CheckoutScreens.start()
        val factory = Robolectric.buildActivity(OrderFlowActivity::class.java, Intent(app, OrderFlowActivity::class.java)).setup().get().viewModelFactory
        factory.create(NavigationViewModel::class.java).orderRepository.orderType = OrderType.DELIVERY
        // The contact the delivery address steps keep.
        factory.create(DeliveryContactViewModel::class.java).appRepository.saveCurrentDeliveryCustomer(DeliveryCustomer("3135550100", firstName = "Ann", lastName = "Lee"))
        val activity = CheckoutScreens.openCheckout(app)
        assertTrue(activity.binding.deliveryContactNameText.isShown)
        assertFalse("Pickup type" in Screens.texts(activity.window.decorView))
        activity.binding.changeDeliveryContactButton.performClick()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("DeliveryContactBottomSheet") as DeliveryContactBottomSheet
        // The sheet as a phone shows it, each field labelled; an emptied first name is told so on the layout around it.
        assertEquals(emptyList<String>(), Screens.drawn(sheet.dialog!!.window!!.decorView))
        sheet.binding.firstNameInput.setText("")
        assertEquals(listOf("This field is required.", true), sheet.binding.firstNameLayout.run { listOf(error.toString(), editText === sheet.binding.firstNameInput) })
        sheet.binding.firstNameInput.setText("Bea")
        sheet.binding.updateButton.performClick()
        settle()
        assertEquals("Bea", CartState.deliveryCustomer?.firstName)

        activity.binding.orderNowButton.performClick()
        settle()
        assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A placed order sends the purchase event to Kochava (with the operator's Kochava settings on). */
    @Test
    fun aPlacedOrderSendsThePurchaseEvent() {
        val app = CheckoutScreens.start()
        CheckoutScreens.remoteConfig(mapOf("kochava_enabled" to true, "us_kochava_settings" to """{"kochavaProdGuid":"guid-1"}"""))
        try {
            app.sessionManager.setupTracker()
            CheckoutScreens.openCheckout(app).binding.orderNowButton.performClick()
            settle()
            assertEquals(listOf("Success"), Tracker.sentEvents().filter { it.type == "6" }.map { it.data["orderstatus"] })
        } finally {
            Tracker.unConfigure(true)
            CheckoutScreens.remoteConfig(mapOf("kochava_enabled" to false))
        }
    }

    /** With the decision manager on, checkout profiles the device before payment; its session id is kept for the payment calls. */
    @Test
    fun deviceIsProfiledBeforePayment() {
        val app = CheckoutScreens.start()
        TMXProfiling.getInstance().init(TMXConfig().setContext(app).setOrgId("org-1"))
        CheckoutScreens.remoteConfig(mapOf("us_decision_manager_settings" to """{"sendToCybersource":true}"""))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("session_id", "s-42").commit()
        try {
            CheckoutScreens.openCheckout(app)
            assertEquals("s-42", prefs.getString("finger_print_session_id", ""))
        } finally {
            TMXProfiling.getInstance().init(TMXConfig().setContext(app))
        }
    }

    /** A guest who continues as guest at checkout's sign-in gets the contact form as a phone shows it: each field labelled, the boxes with their words; sent empty, each field's layout says it is required; filled in as labelled, it goes on to checkout as that guest. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun guestContactFormShowsItsLabelsAndErrors() {
        val screens = AccountScreens("Login")
        Screens.remoteConfig(mapOf("us_allow_guest_checkout" to true))
        screens.open("Login", checkOut = true)
        (screens.fragment as LoginFragment).binding.guestCheckoutButton.performClick()
        screens.settle()
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        with((screens.fragment as ContactInfoFragment).binding) {
            // A US guest's agreement links the terms, the privacy policy and the California privacy policy.
            assertEquals(3, (titleText.text as Spanned).getSpans(0, titleText.length(), URLSpan::class.java).size)
            saveButton.performClick()
            screens.settle()
            val fields = listOf(phoneLayout to phoneInput, emailLayout to emailInput, nameLayout to nameInput, addressLayout to addressInput)
            assertEquals(List(4) { "This field is required." }, fields.map { (layout, field) -> layout.error.toString().takeIf { layout.editText === field } })
            fields.zip(listOf("Ann", "Lee", "ann@example.com", "3135550100")).forEach { (field, typed) -> field.second.setText(typed) }
            saveButton.performClick()
            screens.settle()
        }
        assertEquals(CheckoutActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
        assertEquals(listOf("Ann", "Lee", "ann@example.com", "3135550100"), screens.accounts.account!!.run { listOf(firstName, lastName, emailAddress, phoneNumber) })
    }
}
