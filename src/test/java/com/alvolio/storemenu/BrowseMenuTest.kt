package com.alvolio.storemenu

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseMenuTest {
    @Test
    fun theStoreMenuListsTheServersItems() {
        app.cart.CartState.reset()
        val screens = MenuScreens()
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        val shown = screens.texts(menu.requireView())
        // The stand-in's menu, by category, with the prices it sent.
        assertTrue(shown.toString(), shown.containsAll(listOf("Pizza", "Pepperoni Pizza", "\$5.55", "Sides", "Bread Sticks")))
        // The cart bar stays out of sight while the cart (emptied above) is empty.
        assertFalse(menu.binding.actionButton.isShown || menu.binding.titleText.isShown)
    }
}
