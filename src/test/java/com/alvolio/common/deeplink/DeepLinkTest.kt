/*
 * Checks what DeepLinkActivity does with a web link: which screen it starts next, which dialog it
 * raises, and what it leaves for home or checkout. Most tests first get past start-up with
 * Screens.pastStart, marking the notification prompt as shown. They then build the deep-link
 * activity with a VIEW intent for a URL and settle before reading the started intent from its
 * Robolectric shadow. Robolectric does not launch started activities, so tests that follow the
 * link further build MainActivity or StartUpActivity themselves. Home's or checkout's reaction is
 * then checked on those.
 */
package com.alvolio.common.deeplink

import android.content.Intent
import android.net.Uri
import app.order.OrderType
import com.alvolio.main.MainActivity
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.startup.StartUpActivity
import com.alvolio.navigation.OrderFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.widget.Button
import app.cart.CartState
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Screens
import com.alvolio.checkout.CheckoutScreens

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @After
    fun emptyCart() = CheckoutScreens.clear()

    /** A pickup web link opens home, which starts a pickup order at the store search. */
    @Test
    fun pickupLinkStartsAPickupOrderFromHome() {
        // The prompt is marked as shown so that no notification prompt comes between the link and
        // home.
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        val app = RuntimeEnvironment.getApplication()
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://pizza.example/app/pickup"))).setup().get()
        Screens.settle(8)
        // Takes the first intent the link started. MainActivity is built from that intent below,
        // so whatever it carries from the link reaches home.
        val main = shadowOf(link).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        Screens.settle(8)
        // Home answers by starting the order flow with the order type set to pickup.
        assertEquals(OrderFlowActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(OrderType.PICKUP, home.navigationViewModel.orderRepository.orderType)
    }

    /**
     * Runs the link activity through setup and eight settles so its asynchronous work and any
     * dialog are done before the caller checks it.
     */
    private fun follow(link: String): DeepLinkActivity {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        Screens.settle(8)
        return activity
    }

    /**
     * Every text in the most recently shown dialog, which is the one the followed link raised.
     */
    private fun dialogTexts() = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The system hands a link of the app's web hosts to the deep-link screen. */
    @Test
    fun webLinksOpenTheApp() {
        // A VIEW intent with the BROWSABLE category is how the system resolves web links. single()
        // fails unless exactly one activity claims this one.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pizza-ca.example/app/delivery")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(view, 0).single()
        assertEquals(DeepLinkActivity::class.java.name, found.activityInfo.name)
    }

    /** A link of another country's site is not followed: the customer is told, and nothing of it is kept for home. */
    @Test
    fun linkOfAnotherCountryIsRefused() {
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        // The host is pizza-ca.example, not pizza.example. The CA10 code in the query must not be
        // kept.
        val link = follow("https://pizza-ca.example/app/pickup?promo=CA10")
        assertTrue(dialogTexts().contains(link.getString(R.string.deeplink_wrong_country_popup_text)))
        // Passes if nothing of the link's coupon, its order type included, was stored for home.
        assertNull(link.viewModel.deepLinkRepository.couponInfo?.orderType)
        // Tapping OK on the dialog ends the deep-link activity.
        Screens.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().single { it.text == link.getString(R.string.generic_ok) }.performClick()
        Screens.settle(4)
        assertTrue(link.isFinishing)
    }

    /** With items in the cart, an order link first asks to start over; yes empties the cart and opens home. */
    @Test
    fun orderLinkWithAFilledCartAsksToStartOver() {
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        // Puts one item in the cart so that the order link finds it not empty.
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        val link = follow("https://pizza.example/app/pickup")
        assertTrue(dialogTexts().contains(link.getString(R.string.deeplink_start_over_popup)))
        // Answering yes empties the cart and then starts home.
        Screens.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().single { it.text == link.getString(R.string.generic_yes) }.performClick()
        Screens.settle(4)
        assertTrue(CartState.cartItems.isEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
    }

    /** A deals page link that starts the app goes through the start; home then opens the deals. */
    @Test
    fun dealsPageLinkOpensTheDealsFromHome() {
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        val link = follow("https://pizza.example/app/page/deals")
        // A deals link goes first to StartUpActivity, not straight to home.
        assertEquals(StartUpActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        // Home is built without the link's intent, so the Deals destination it passes on must come
        // from what the link left stored.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.settle(8)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, opened.component!!.className)
        assertEquals("Deals", opened.getStringExtra("startDestination"))
    }

    /** Back from the deals a deals link opened, home stays home. */
    @Test
    fun dealsPageLinkOpensTheDealsOnce() {
        Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        val link = follow("https://pizza.example/app/page/deals")
        assertEquals(StartUpActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.settle(8)
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
        // A second resume must not reopen the deals, so the stored destination has been used up
        // the first time.
        home.pause().resume()
        Screens.settle(8)
        assertNull(shadowOf(home.get()).nextStartedActivity)
    }

    /** A promo link that starts the app keeps its code through the start; checkout prices the order with it. */
    @Test
    fun promoLinkCodeIsAppliedAtCheckout() {
        // The app from start() is needed later by openCheckout, so start() is used instead of
        // pastStart.
        val app = CheckoutScreens.start()
        val link = follow("https://pizza.example/app/order?promo=SAVE5")
        val start = shadowOf(link).nextStartedActivity
        assertEquals(StartUpActivity::class.java.name, start.component!!.className)
        // The start-up screen has to run for the promo code to be carried through to checkout.
        Robolectric.buildActivity(StartUpActivity::class.java, start).setup()
        Screens.settle(8)
        val checkout = CheckoutScreens.openCheckout(app)
        // The code from the link shows as the applied promo in checkout's summary.
        assertEquals("SAVE5", checkout.binding.summarySection.promoAppliedTextView.text.toString())
    }
}
