package com.alvolio.deals

import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDealBinding
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.common.deeplink.DeepLinkActivity
import com.alvolio.main.MainActivity
import com.alvolio.navigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStandIn
import testsupport.Screens

/** Job 21: the drawer's Deals lists the deals of the country's deals file, and a deal's button follows its link. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {
    private lateinit var backend: BackendStandIn
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens are left as the app leaves them: NavigationEvents is one for the process and goes to every screen still started. */
    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** Opens the drawer's Deals from home, as the first test does, and gives the deals screen and its list. */
    private fun openDeals(): Pair<MainNavigationActivity, RecyclerView> {
        backend = Screens.pastStart { putBoolean("pref_notification_prompt_shown", true) }
        // What the remote config server sends for the US: deals on, the deals file on this machine.
        CheckoutScreens.remoteConfig(mapOf(
            "us_top_menu_settings" to """{"hasDealsFeature":true}""",
            "en_us_country_config_urls" to """{"feedback":"${backend.rootUrl()}feedback","jobs":"${backend.rootUrl()}jobs",""" +
                """"privacy_policy":"${backend.rootUrl()}privacy","terms_of_service":"${backend.rootUrl()}terms","deals_json":"${backend.rootUrl()}deals.json"}""",
        ))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        Screens.settle(8)
        home.binding.navigationView.menu.performIdentifierAction(R.id.drawer_deals, 0)
        Screens.settle(2)
        val deals = Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens += it }.get()
        Screens.settle(8)
        return deals to Screens.views(deals.window.decorView).filterIsInstance<RecyclerView>().single()
    }

    @Test
    fun theDrawersDealsListsTheCountrysDealsAndItsButtonOpensTheDealsLink() {
        val (deals, list) = openDeals()
        val texts = Screens.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Two for Tuesday", "Family Night")))
        assertEquals(emptyList<String>(), Screens.unworded(list))
        Screens.views(list.getChildAt(0)).filterIsInstance<Button>().single { it.text == "Order now" }.performClick()
        Screens.settle(2)
        val link = shadowOf(deals).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, link.component!!.className)
        assertEquals("https://pizza.example/app/order?promo=SAVE5", link.dataString)
    }

    /** A deal row left with its legal text open keeps the open border when a scroll binds it to another deal. */
    @Test
    fun aRecycledDealRowWithItsLegalTextOpenKeepsTheOpenBorder() {
        val list = openDeals().second
        val holder = list.findViewHolderForAdapterPosition(0)!!
        val row = DataBindingUtil.getBinding<ListItemDealBinding>(holder.itemView)!!
        // Read more opens the legal text, where the row does not show it already.
        if (!row.legal.isShown) row.readMoreText.performClick()
        assertTrue(row.legal.isShown)
        list.adapter!!.bindViewHolder(holder, 1)
        assertEquals(R.drawable.pizza_border_open_v2, shadowOf(row.borderContainer.background).createdFromResId)
    }
}
