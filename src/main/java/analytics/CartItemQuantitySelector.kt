/*
 * Maps a cart item to its quantity as text for analytics parameters.
 */
package analytics

import com.alvolio.webservice.json.TotalPriceCartItem

object CartItemQuantitySelector : (TotalPriceCartItem) -> String {
    override fun invoke(cartItem: TotalPriceCartItem) = cartItem.quantity.toString()
}
