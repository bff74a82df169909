package com.alvolio.storemenu.reorder

import app.cart.CartState
import com.alvolio.storemenu.MenuScreens
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.MenuItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendServices

/** A signed-in customer's last order at the store, offered again before the menu. */
@RunWith(RobolectricTestRunner::class)
class ReorderMenuTest {
    private val services = BackendServices()
    private val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")

    @After
    fun stop() = services.stop()

    @Test
    fun thePreviousOrderIsShownAndPutInTheCart() {
        account.aId = runBlocking {
            services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId)).body()!!
        }.accountId
        // The customer's earlier order at store 1101: two pepperoni pizzas and a crazy bread.
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55), 0)
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55), 0)
        CartState.addItem(MenuItem(menuItemCode = "BRD", itemId = 10, price = 3.49), 0)
        // The cart is priced before the order is placed, and the priced result's ticketTotalId is
        // kept in CartState.pendingCount.
        CartState.pendingCount = services.priceCart().ticketTotalId
        services.placeOrder(account)
        // Empties the cart, so the final cart check counts only what the reorder adds.
        CartState.reset()

        val screens = MenuScreens(services.backend)
        // Saving the account locally makes the customer signed in for the reorder screen.
        screens.app.accountUtil.saveAccount(account)
        val reorder = screens.open("lc://menu/reorderMenuFragment") as ReorderMenuFragment
        val shown = screens.texts(reorder.requireView())
        // The two pepperonis appear as one row priced 2 × 5.55 = 11.10, and the bread at its
        // single 3.49.
        assertTrue(shown.toString(), shown.containsAll(listOf("Pepperoni Pizza", "\$11.10", "Bread Sticks", "\$3.49")))

        screens.views(reorder.requireView()).filterIsInstance<android.widget.Button>().first { it.text == "Add to cart" }.performClick()
        screens.settle()
        // The two separate PEP adds come back as one cart line of quantity 2.
        assertEquals(listOf("PEP" to 2, "BRD" to 1), CartState.cartItems.map { it.menuItem.menuItemCode to it.quantity })
        // After adding, the customer lands on the store menu.
        assertTrue(screens.current() is OnlineStoreMenuFragment)
    }
}
