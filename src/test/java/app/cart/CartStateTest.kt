package app.cart

import com.alvolio.webservice.json.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's rules: adding the same item, the quantity cap, quantity changes and the payment type. */
@RunWith(RobolectricTestRunner::class)
class CartStateTest {
    private val pepperoni = MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0)

    @After
    fun reset() = CartState.reset()

    @Test
    fun addingTheSameItemRaisesItsQuantityAndTheTotal() {
        CartState.addItem(pepperoni, 0)
        CartState.addItem(pepperoni, 0)

        assertEquals(1, CartState.cartItems.size)
        assertEquals(2, CartState.cartItems[0].quantity)
        assertEquals(2, CartState.itemCount)
        assertEquals(10.0, CartState.getTotalPriceAmount(), 0.001)
    }

    @Test
    fun quantityStopsAtAHundredAndChangesApplyTheDifference() {
        CartState.addItem(pepperoni, 0)
        val line = CartState.cartItems[0]
        CartState.setItemQuantity(100, line)
        CartState.addItem(pepperoni, 0)

        assertEquals(100, line.quantity)
        assertEquals(500.0, CartState.getTotalPriceAmount(), 0.001)

        CartState.setItemQuantity(1, line)
        assertEquals(1, CartState.itemCount)
        assertEquals(5.0, CartState.getTotalPriceAmount(), 0.001)
    }

    @Test
    fun aZeroDollarOrderWinsOverOtherPaymentFlags() {
        CartState.isGooglePay = true
        assertEquals("GooglePay", CartState.getPaymentType())
        CartState.isZeroDollarOrder = true
        assertEquals("ZeroDollarOrder", CartState.getPaymentType())
    }
}
