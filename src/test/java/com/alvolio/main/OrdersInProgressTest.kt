package com.alvolio.main

import androidx.core.view.GravityCompat
import app.cart.CartState
import app.checkout.ConfirmOrderResponse
import com.alvolio.LceApplication
import com.alvolio.webservice.json.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import orderhistory.OrderInProgressFragment
import orderhistory.QrCodeFragment
import app.order2.OrderTrackerFragment
import testsupport.BackendServices
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class OrdersInProgressTest {
    private val services = BackendServices()

    @After
    fun stop() { CartState.reset(); services.stop() }

    /** The pizza order that [homeWithAnOrderInProgress] placed. */
    private lateinit var placed: ConfirmOrderResponse

    /** Home for Ana, signed in, whose pizza order ([placed]) the store is still making. */
    private fun homeWithAnOrderInProgress(): MainActivity {
        val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")
        placed = services.pizzaOrderPlacedBy(account)
        (services.app as LceApplication).accountUtil.saveAccount(account)
        return Home.start { putBoolean("pref_notification_prompt_shown", true).putString("customEndpointURL", services.backend.baseUrl()) }
    }

    /** A signed-in customer whose order the store is still making sees its card on home, and the drawer greeting them. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun activeOrderShowsAsACardOnHome() {
        val home = homeWithAnOrderInProgress()
        assertEquals(1, home.binding.appBarBinding.pager.adapter?.count)
        assertTrue(home.supportFragmentManager.fragments.any { it is OrderInProgressFragment && it.isResumed })
        assertTrue(Screens.texts(home.window.decorView).any { it.contains("100 Main St") })
        assertEquals(emptyList<String>(), Screens.unworded(home.window.decorView))
        assertEquals(emptyList<String>(), Screens.drawn(home.window.decorView))
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        Home.settle()
        assertTrue(Screens.texts(home.binding.navigationView).containsAll(listOf("Hi, Ana", "ana@example.com", "Legal", "About")))
        assertEquals(emptyList<String>(), Screens.drawn(home.window.decorView))
    }

    /** The card's track button opens the tracker over home: its steps seen on the phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theCardsTrackButtonShowsTheOrdersSteps() {
        val home = homeWithAnOrderInProgress()
        home.supportFragmentManager.fragments.filterIsInstance<OrderInProgressFragment>().single().binding.trackPickupButton.performClick()
        Home.settle()
        val tracker = home.supportFragmentManager.findFragmentById(com.alvolio.R.id.main_frame) as OrderTrackerFragment
        val steps = Screens.views(tracker.requireView()).filterIsInstance<android.widget.ListView>().single()
        assertEquals(listOf(4, 4), listOf(steps.adapter.count, steps.childCount))
        assertEquals(emptyList<String>(), Screens.drawn(home.window.decorView))
    }

    /** A pickup paid ahead at a store with pizza portals: its card's scan-code link opens the QR screen with the order's code. */
    @Test
    fun anEligibleOrdersCardOpensItsQrCodeScreen() {
        val home = homeWithAnOrderInProgress()
        home.supportFragmentManager.fragments.filterIsInstance<OrderInProgressFragment>().single().binding.scanCodeLink.performClick()
        Home.settle()
        val qr = home.supportFragmentManager.findFragmentById(com.alvolio.R.id.main_frame) as QrCodeFragment
        assertTrue(Screens.texts(qr.requireView()).contains(home.getString(com.alvolio.R.string.ordrip_enter_code_android, placed.appOrderNumber)))
    }

    /** That QR screen stays when home is paused and resumed (a call or a system dialog comes over it). */
    @Test
    fun theQrCodeScreenStaysWhenHomeIsPausedAndResumed() {
        val home = homeWithAnOrderInProgress()
        home.supportFragmentManager.fragments.filterIsInstance<OrderInProgressFragment>().single().binding.scanCodeLink.performClick()
        Home.settle()
        Home.controller.pause().resume()
        Home.settle()
        assertTrue(home.supportFragmentManager.findFragmentById(com.alvolio.R.id.main_frame) is QrCodeFragment)
    }
}
