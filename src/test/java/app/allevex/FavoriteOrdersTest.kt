package app.allevex

import android.app.Application
import app.cart.CartState
import testsupport.BackendServices
import com.alvolio.allevex.AddAlleVexRequest
import com.alvolio.allevex.GetAlleVexRequest
import com.alvolio.allevex.RemoveFavoriteOrderRequest
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.OrderStatusGroup
import app.checkout.ConfirmOrderResponse
import orderhistory.OrderHistoryDetailsRequest
import orderhistory.OrderHistoryRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in user's orders: listed in the order history, saved as a favourite, listed and removed again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteOrdersTest {
    private val services = BackendServices()
    private val repository = AlleVexRepository(services.apiCallManager, services.service, services.headers)

    @After
    fun stop() = services.stop()

    private val account = Account(emailAddress = "ana@example.com", password = "Pizza2026", firstName = "Ana", lastName = "Ruiz")

    /** A new account's first order, placed for pickup. */
    private fun placeAccountOrder(): ConfirmOrderResponse {
        val created = runBlocking {
            services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId)).body()!!
        }
        account.aId = created.accountId
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        CartState.pendingCount = services.priceCart().ticketTotalId
        return services.placeOrder(account)
    }

    @Test
    fun theAccountsOrderIsInItsCurrentOrders() {
        val placed = placeAccountOrder()
        val groups = listOf(OrderStatusGroup(1), OrderStatusGroup(2))
        val history = runBlocking {
            OrderHistoryRepository(services.apiCallManager, services.service)
                .getOrderHistory(OrderHistoryDetailsRequest(account.emailAddress, account.password!!, groups, services.deviceId))
        }!!
        assertEquals(200, history.responseStatus.statusCode)
        assertEquals(listOf(placed.uniqueOrderNumber), history.orderGroups[0].orders.map { it.uniqueOrderNumber })
        assertEquals(0, history.orderGroups[1].orders.size)
    }

    @Test
    fun aPlacedOrderIsSavedListedAndRemoved() {
        val placed = placeAccountOrder()

        val saved = runBlocking {
            repository.addAlleVex(AddAlleVexRequest(account.aId, emailAddress = account.emailAddress, favoriteName = "Friday night", deviceId = services.deviceId,
                deviceModel = "test", sessionId = "", uniqueOrderNumber = placed.uniqueOrderNumber, cart = CartState))
        }!!
        assertEquals(200, saved.responseStatus.statusCode)

        val listRequest = GetAlleVexRequest(account.aId, account.emailAddress, services.deviceId, "test", sessionId = "")
        val listed = runBlocking { repository.getAlleVex(listRequest) }!!.alleVex
        assertEquals(listOf("Friday night"), listed.map { it.favoriteName })
        assertEquals(placed.uniqueOrderNumber, listed[0].uniqueOrderNumber)

        val removed = runBlocking {
            repository.deleteFavoriteOrder(RemoveFavoriteOrderRequest(account.aId, account.emailAddress, listed[0].favoriteOrderId))
        }!!
        assertEquals(200, removed.responseStatus.statusCode)
        assertEquals(0, runBlocking { repository.getAlleVex(listRequest) }!!.alleVex.size)
    }
}
