package com.alvolio.storemenu.menuitemdetails

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartState
import app.favoritemenu.GetFavoriteItemsRequest
import com.alvolio.cart.CartFragment
import com.alvolio.storemenu.MenuScreens
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices
import testsupport.Screens

/** An item tapped on the store menu: its details, favourite on and off for a signed-in customer, added to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MenuItemDetailsTest {
    private val services = BackendServices()
    private val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")

    @After
    fun stop() = services.stop()

    private fun favorites() = runBlocking {
        services.service.getFavoriteItems(GetFavoriteItemsRequest(account.emailAddress!!, account.password!!, deviceId = services.deviceId)).body()!!
    }.favoriteType?.menuItems.orEmpty().map { it.menuItemCode }

    /** The menu's row named [name], tapped as a user does; the details screen it opens. */
    private fun openItem(screens: MenuScreens, menu: OnlineStoreMenuFragment, name: String): MenuItemDetailsFragment {
        var row: View = screens.views(menu.requireView()).filterIsInstance<TextView>().first { it.text.toString() == name }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        screens.settle()
        return screens.current() as MenuItemDetailsFragment
    }

    @Test
    fun anItemIsFavouritedAndAddedToTheCart() {
        account.aId = runBlocking {
            services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId)).body()!!
        }.accountId
        val screens = MenuScreens(services.backend)
        screens.app.accountUtil.saveAccount(account)
        val details = openItem(screens, screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment, "Pepperoni Pizza")
        assertTrue(screens.texts(details.requireView()).containsAll(listOf("Pepperoni Pizza", "\$5.55", "Add to order", "Nutrition")))
        assertEquals(emptyList<String>(), Screens.drawn(details.requireView()))

        details.binding.imageButton.performClick()
        screens.settle()
        assertEquals(listOf("PEP"), favorites())
        details.binding.imageButton.performClick()
        screens.settle()
        assertEquals(emptyList<String>(), favorites())

        details.binding.button.performClick()
        screens.settle()
        assertEquals(listOf("PEP"), CartState.cartItems.map { it.menuItem.menuItemCode })
        // Added: the customer is back on the menu.
        assertTrue(screens.current() is OnlineStoreMenuFragment)
    }

    /** Back on the menu after adding from an item's details, the cart bar shows the cart's count and total and opens the cart. */
    @Test
    fun theMenusCartBarShowsWhatWasAddedAndOpensTheCart() {
        val screens = MenuScreens(services.backend)
        val details = openItem(screens, screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment, "Cheese Pizza")
        details.binding.button.performClick()
        screens.settle()
        val menu = screens.current() as OnlineStoreMenuFragment
        assertEquals(listOf("1", "\$4.99"), listOf(menu.binding.titleText.text.toString(), menu.binding.actionButton.text.toString()))
        assertTrue(menu.binding.actionButton.isShown)
        menu.binding.actionButton.performClick()
        screens.settle()
        assertTrue(screens.current() is CartFragment)
    }

    @Test
    fun aFlavourIsChosenAndItsPriceAndItemGoToTheCart() {
        val screens = MenuScreens(services.backend)
        // The operator's remote config groups the two wings as one item with a flavour to choose.
        services.remoteConfig(mapOf("us_menu_subitems" to
            """[{"menu_section":"Sides","item_category_ids":[11,12],"item_category_name":"Wings","item_category_subtext":"Choose a flavor","patterns_to_strip":[" Wings"]}]"""))
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        val shown = screens.texts(menu.requireView())
        assertTrue(shown.toString(), "BBQ Chicken Wings" !in shown && "Chicken Wings" !in shown)
        // The group's one row, under its name, at its first flavour's price.
        assertTrue(shown.toString(), shown.containsAll(listOf("Wings", "\$7.99")))
        val details = openItem(screens, menu, "Wings")
        assertTrue(screens.texts(details.requireView()).containsAll(listOf("Wings", "Choose A Flavor", "\$7.99")))
        // A flavour is to be chosen before the item can be added.
        assertEquals(false, details.binding.button.isEnabled)
        screens.views(details.requireView()).filterIsInstance<RadioButton>().first { it.text.startsWith("BBQ Chicken ") }.performClick()
        screens.settle()
        val texts = screens.texts(details.requireView())
        assertTrue(texts.toString(), "\$8.49" in texts && "\$7.99" !in texts)

        details.binding.button.performClick()
        screens.settle()
        assertEquals(listOf("WNGB" to 8.49), CartState.cartItems.map { it.menuItem.menuItemCode to it.menuItem.price })
    }
}
