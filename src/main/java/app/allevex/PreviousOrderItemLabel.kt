/*
 * Formats an item as its name, adding "xN" only when the quantity exceeds one.
 */
package app.allevex

import com.alvolio.webservice.json.PreviousOrderItem

object PreviousOrderItemLabel : (PreviousOrderItem) -> CharSequence {
    override fun invoke(item: PreviousOrderItem) = when {
        item.quantity > 1 -> "${item.itemName} x${item.quantity}"
        else -> item.itemName
    }
}
