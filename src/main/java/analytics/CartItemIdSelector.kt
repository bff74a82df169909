/*
 * Maps a cart item to its item ID as text for analytics parameters.
 */
package analytics

import com.alvolio.webservice.json.TotalPriceCartItem

object CartItemIdSelector : (TotalPriceCartItem) -> String {
    override fun invoke(cartItem: TotalPriceCartItem) = cartItem.itemId.toString()
}
