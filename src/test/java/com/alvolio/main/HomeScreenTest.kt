/*
 * Opens home past the first-run start with the notification prompt flag already set, checks that
 * the new-order button is shown and that Screens.drawn reports nothing, then fires the drawer's
 * find-store item and expects OrderFlowActivity as the next started activity.
 */
package com.alvolio.main

import com.alvolio.R
import com.alvolio.navigation.OrderFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun homeShowsWordedButtonsAndTheDrawerOpensStoreSearch() {
        val home = Home.start { putBoolean("pref_notification_prompt_shown", true) }
        val root = home.window.decorView
        assertNotNull(Home.button(root, home.getString(R.string.home_start_new_order)))
        assertEquals(emptyList<String>(), testsupport.Screens.drawn(root))
        val menu = home.binding.navigationView.menu
        assertTrue(menu.findItem(R.id.drawer_find_store).isVisible)
        // Runs the item's action without opening the drawer; Robolectric records the resulting
        // start, which is read back through shadowOf(home) instead of being launched.
        menu.performIdentifierAction(R.id.drawer_find_store, 0)
        assertEquals(OrderFlowActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
