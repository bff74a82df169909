/*
 * Button handler that asks the fragment to add cart items starting at index + 1. For example, a
 * dialog for index 0 resumes at item 1.
 */
package app.storemenu

import com.alvolio.cart.CartItem
import com.alvolio.storemenu.OnlineStoreMenuFragment

class NextCartItemLambda(
    private val fragment: OnlineStoreMenuFragment,
    private val cartItems: List<CartItem>,
    private val index: Int
) : (Int) -> Unit {
    override fun invoke(nextCartItem: Int) {
        fragment.addItemAt(
            startPoint = index + 1,
            cartItems = cartItems
        )
    }
}
