/*
 * Restores the shared cart state from cached cart data by replacing the promo and cart item lists,
 * rebuilding the total and item count from each cached line, and copying the order settings
 * across.
 */
package app.ui.helpers

import app.cart.CartState
import com.alvolio.util.CurrencyUtil
import cache.CartCacheData

/**
 * Promo and cart items are replaced. totalPrice and itemCount are reset and recomputed from the
 * cached cart.
 */
fun CartState.loadCartState(cartCacheData: CartCacheData) {
    CartState.apply {
        promoItems.clear()
        promoItems.addAll(cartCacheData.currentPriceItems)
        // A new list, so later edits to cartItems leave the cached list alone.
        cartItems = ArrayList(cartCacheData.currentCart)
        // Both sums start from zero here so that the loop doesn't add onto an earlier cart's
        // totals.
        totalPrice = CurrencyUtil.toMoney(0.0)
        itemCount = 0
        cartCacheData.currentCart.forEach {
            // Each line adds price times quantity; for example, 2.50 with quantity 3 adds 7.50 to
            // the total and 3 to itemCount.
            totalPrice = totalPrice.plus(CurrencyUtil.toMoney(it.price.amount.toDouble()).multipliedBy(it.quantity.toLong()))
            itemCount += it.quantity
        }
        orderMode = cartCacheData.serviceMethod
        tokenId = cartCacheData.promotionCode
        orderMode = cartCacheData.serviceMethod
        paymentToken = cartCacheData.selectedCard
        requestedTime = cartCacheData.orderDateTime
        scheduledTime = cartCacheData.actualOrderTime
        storeNote = cartCacheData.deliveryAction
        pendingCount = cartCacheData.ticketTotalId
        isDelivery = cartCacheData.hasPromotionAtLocation
        discountAmount = cartCacheData.tipAmount
        deliveryFee = cartCacheData.tipPercentage
    }
}
