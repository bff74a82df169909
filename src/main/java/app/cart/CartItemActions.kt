/*
 * Callbacks a cart row raises to remove, requantify, favorite or unfavorite its line, with its
 * position.
 */
package app.cart

import com.alvolio.cart.CartItem

interface CartItemActions {
    fun onRemoveItem(location: Int, cartItem: CartItem)
    fun onQuantityChanged(cartItem: CartItem, quantity: Int, menuPosition: Int)
    fun onItemFavorited(location: Int, cartItem: CartItem)
    fun onItemUnfavorited(location: Int, cartItem: CartItem)
}
