/*
 * A mutable holder with one property per saved piece of the cart. A new instance starts with no
 * cart, delivery, card or promotion, zero tip values and serviceMethod at 1.
 */
package cache

import androidx.annotation.Keep
import app.cart.CartState
import com.alvolio.cart.CartItem
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PaymentToken
import com.alvolio.webservice.json.TotalPriceCartItem
import org.joda.time.LocalDateTime
import javax.inject.Inject

/**
 * The cart as kept in the preferences under "cartCache" by CartCacheHelper, read back into
 * CartState by loadCartState.
 */
@Keep
class CartCacheData @Inject constructor() {
    var cart: CartState? = null
    var delivery: Delivery? = null
    var serviceMethod: Int = 1
    /**
     * Both lists start empty rather than null, so a new instance can be iterated at once.
     */
    var currentCart: ArrayList<CartItem> = ArrayList()
    var currentPriceItems: MutableList<TotalPriceCartItem> = ArrayList()
    var promotionCode: String? = null
    var hasPromotionAtLocation: Boolean = false
    var selectedCard: PaymentToken? = null
    var orderDateTime: LocalDateTime? = null
    var actualOrderTime: LceDateTime? = null
    var deliveryAction: String? = null
    var ticketTotalId: Int = 0
    var tipAmount: Double = 0.0
    var tipPercentage: Double = 0.0
}
