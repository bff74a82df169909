package com.alvolio.storemenu

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseMenuTest {
    @Test
    fun theStoreMenuListsTheServersItems() {
        val screens = MenuScreens()
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        val shown = screens.texts(menu.requireView())
        // The stand-in's menu, by category, with the prices it sent.
        assertTrue(shown.toString(), shown.containsAll(listOf("Pizza", "Pepperoni Pizza", "\$5.55", "Sides", "Bread Sticks")))
    }
}
