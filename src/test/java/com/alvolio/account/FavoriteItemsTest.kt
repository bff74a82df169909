package com.alvolio.account

import com.alvolio.R
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.checkout.CheckoutScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account summary's favourites: menu items (job 48) or, with favourite orders on for the country, favourite orders (job 49). */
@RunWith(RobolectricTestRunner::class)
class FavoriteItemsTest {
    private fun summary(favoriteOrders: Boolean): AccountScreens {
        val screens = AccountScreens("CreateAccount")
        screens.signUp()
        CheckoutScreens.remoteConfig(mapOf("us_favorite_orders" to favoriteOrders))
        screens.open("Account")
        return screens
    }

    @Test
    fun summaryOpensFavoriteItems() {
        val screens = summary(favoriteOrders = false)
        (screens.fragment as SummaryFragment).binding.helperText.performClick()
        screens.settle()
        assertEquals(R.id.favoriteItemsFragment, screens.destination)
        assertTrue(screens.fragment is FavoriteItemsFragment)
    }

    @Test
    fun summaryOpensFavoriteOrders() {
        val screens = summary(favoriteOrders = true)
        (screens.fragment as SummaryFragment).binding.footerText.performClick()
        screens.settle()
        assertEquals(R.id.alleVexFragment, screens.destination)
        assertTrue(screens.fragment is AlleVexFragment)
    }
}
