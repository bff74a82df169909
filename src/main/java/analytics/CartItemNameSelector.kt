/*
 * Maps a cart item to its name as text for analytics, with every ™, © and ® sign removed. A null
 * name skips the pattern and goes straight to toStringOrEmpty.
 */
package analytics

import app.ui.helpers.toStringOrEmpty
import com.alvolio.webservice.json.TotalPriceCartItem
import java.util.regex.Pattern

object CartItemNameSelector : (TotalPriceCartItem) -> String {
    override fun invoke(cartItem: TotalPriceCartItem): String {
        val itemName = cartItem.itemName?.let { itemName ->
            val pattern = Pattern.compile("[™©®]")
            // replaceAll drops each match, so "Brand® Box™" becomes "Brand Box".
            pattern.matcher(itemName).replaceAll("")
        }
        return itemName.toStringOrEmpty()
    }
}
