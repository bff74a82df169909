/*
 * Fills an alert dialog for the cart item at index with the title and message of its matching item
 * selection. Its positive button is wired to NextCartItemLambda, which continues from the next
 * item.
 */
package app.storemenu

import androidx.appcompat.app.AlertDialog
import com.alvolio.cart.CartItem
import com.alvolio.storemenu.OnlineStoreMenuFragment
import app.ui.helpers.addPositiveButton
class CartItemDialogLambda(
    private val fragment: OnlineStoreMenuFragment,
    private val cartItems: List<CartItem>,
    private val index: Int
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(dialog: AlertDialog.Builder) {
        // first throws NoSuchElementException if no selection matches. A selection with a null
        // menuItemCode never matches.
        val itemSelection = fragment.menuUtil.itemSelections.first {
            it.menuItemCode?.equals(cartItems[index].menuItemCode, ignoreCase = true) == true
        }
        dialog.setTitle(itemSelection.title)
        dialog.setMessage(itemSelection.message)
        dialog.addPositiveButton(
            handleClick = NextCartItemLambda(fragment, cartItems, index),
        )
    }
}
