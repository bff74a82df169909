package app.checkout

import android.app.Application
import app.cart.CartState
import app.order2.OrderTrackerRepository
import com.alvolio.checkout.Factura
import com.alvolio.checkout.FacturaCustomer
import com.alvolio.checkout.ValidateNITRequest
import com.alvolio.webservice.json.MenuItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** A pickup order paid in store: the cart is priced, the order placed on its ticket and then tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderTest {
    private val services = BackendServices()

    @After
    fun stop() = services.stop()

    @Test
    fun pricedCartIsPlacedAndItsTrackerAnswers() {
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        CartState.isInStorePayment = true

        val priced = services.priceCart()
        assertEquals(200, priced.responseStatus.statusCode)
        assertTrue(priced.totalPrice > 0.0)
        CartState.pendingCount = priced.ticketTotalId

        val placed = services.placeOrder()
        assertEquals(200, placed.responseStatus.statusCode)

        val tracker = OrderTrackerRepository(services.apiCallManager, services.service)
        val tracked = runBlocking { tracker.getOrderTrackerInfo(placed.uniqueOrderNumber!!, services.deviceId, "") }!!
        assertEquals(200, tracked.responseStatus.statusCode)
        assertFalse(tracked.events.isEmpty())
        assertEquals("queued", tracked.activeEventId)
    }

    @Test
    fun unknownTicketAndUnknownOrderNumberGetTheServersRefusal() {
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        CartState.pendingCount = 999_999
        assertEquals(404, services.placeOrder().responseStatus.statusCode)

        val tracker = OrderTrackerRepository(services.apiCallManager, services.service)
        val unknown = runBlocking { tracker.getOrderTrackerInfo("UNKNOWN", services.deviceId, "") }
        assertEquals(404, unknown!!.responseStatus.statusCode)
    }

    @Test
    fun aValidPromoLowersTheTotalAndABadOneGetsItsMessage() {
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        val full = services.priceCart().totalPrice

        CartState.tokenId = "SAVE5"
        val saved = services.priceCart()
        assertTrue(saved.promotionApplied)
        assertTrue(saved.totalPrice < full) // the promo comes off before tax, so the tax drops too
        CartState.promoResponse = saved.promoResponse
        assertNull(CartState.getPromoFailureMessage())

        CartState.tokenId = "NOPE"
        CartState.promoResponse = services.priceCart().promoResponse
        assertNotNull(CartState.getPromoFailureMessage())
    }

    @Test
    fun aTaxIdWithAWrongCheckDigitIsRefused() {
        val repository = CheckoutRepository(services.apiCallManager, services.service, services.headers)
        fun validate(nit: String) = runBlocking {
            repository.validateNIT(ValidateNITRequest(null, Factura(facturaCustomer = FacturaCustomer(customerTaxID = nit)), 1101, services.deviceId))
        }!!.responseStatus.statusCode

        assertEquals(200, validate("1234567-9"))
        assertEquals(204, validate("1234567-8"))
    }
}
