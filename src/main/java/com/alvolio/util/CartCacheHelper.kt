/*
 * Saves cart state as a CartCacheData object in the preference store under "cartCache", reads it
 * back, and issues short order numbers from a rolling counter stored under "order_sequence".
 * saveCart and clearCachedCart both copy static CartState values into the injected cachedCart and
 * then write the whole object. storedCart reads from the store, not from cachedCart.
 */
package com.alvolio.util

import app.cart.CartState
import app.prefs.PreferenceStore
import com.alvolio.webservice.json.Delivery
import cache.CartCacheData
import java.util.Locale

/**
 * Cart Cache Helper class
 */
class CartCacheHelper constructor(
    private val cart: CartState,
    val cachedCart: CartCacheData,
    private val sharedPreferencesHelper: PreferenceStore
) {
    /** The preference store that holds the cached cart under "cartCache". */
    val cacheStore: PreferenceStore get() = sharedPreferencesHelper

    /**
     * This does not empty the object: it resets currentCart to CartState.cartItems and rewrites
     * it, so every other field keeps its last saved value.
     */
    fun clearCachedCart() {
        cachedCart.currentCart = CartState.cartItems
        sharedPreferencesHelper.writeObject(cachedCart, "cartCache")
    }

    val storedCart: CartCacheData?
        get() {
            // Returns null when the key was never written. Otherwise the non-null cast throws if
            // readObject yields null or another type.
            return if (sharedPreferencesHelper.hasKey("cartCache")) {
                sharedPreferencesHelper.readObject(
                    CartCacheData::class.java,
                    "cartCache"
                ) as CartCacheData
            } else null
        }

    fun generateOrderNumber(orderMode: String?, serviceMode: String?): String {
        // Null or empty modes return "" and leave the counter untouched.
        if (orderMode.isNullOrEmpty() || serviceMode.isNullOrEmpty()) return ""
        var orderSeq = sharedPreferencesHelper.readInt("order_sequence", 0)
        // The counter runs from 1 to 100: a stored 100 resets to 0, so the next number uses 1.
        if (MAX_ORDER_SEQUENCE == orderSeq) orderSeq = 0
        sharedPreferencesHelper.writeInt("order_sequence", ++orderSeq)
        // The first character of each mode is followed by a zero-padded counter, for example "D",
        // "C" and 7 give "DC07". The value 100 prints with three digits.
        return String.format(Locale.US, "%1\$s%2\$s%3\$02d", orderMode[0], serviceMode[0], orderSeq)
    }

    fun saveCart(cart: CartState, delivery: Delivery) {
        cachedCart.cart = cart
        cachedCart.delivery = delivery
        cachedCart.serviceMethod = CartState.orderMode
        cachedCart.currentCart = CartState.cartItems
        cachedCart.currentPriceItems = CartState.promoItems
        cachedCart.promotionCode = CartState.tokenId
        cachedCart.hasPromotionAtLocation = CartState.isDelivery
        cachedCart.selectedCard = CartState.paymentToken
        cachedCart.orderDateTime = CartState.requestedTime
        cachedCart.actualOrderTime = CartState.scheduledTime
        cachedCart.deliveryAction = CartState.storeNote
        cachedCart.serviceMethod = CartState.orderMode
        cachedCart.ticketTotalId = CartState.pendingCount
        // When orderMode is 4, the tip fields come from the delivery; otherwise they come from
        // CartState.discountAmount and CartState.deliveryFee.
        cachedCart.tipAmount = if (CartState.orderMode == 4) delivery.tipAmountValue else CartState.discountAmount
        cachedCart.tipPercentage = if (CartState.orderMode == 4) delivery.tipPercentage else CartState.deliveryFee

        sharedPreferencesHelper.writeObject(cachedCart, "cartCache")
    }

    companion object {
        private const val MAX_ORDER_SEQUENCE = 100
    }
}
