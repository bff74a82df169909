/*
 * Builds the code string for a cart item. For custom items, it caps toppingsCount at 3, writes the
 * cap back onto the item, and appends it to the code, so code P1 with 5 toppings becomes P1-3 and
 * the item's count becomes 3.
 */
package app.rewards

import app.ui.helpers.toStringOrEmpty
import com.alvolio.webservice.json.TotalPriceCartItem

class MenuItemCodeMapper(private val dependencies: CardsDependencies) :
    Function1<TotalPriceCartItem, String> {
    override fun invoke(menuItem: TotalPriceCartItem): String {
        if (menuItem.isCustomMenuItem) {
            menuItem.toppingsCount =
                if (menuItem.toppingsCount <= 3) {
                    menuItem.toppingsCount
                } else {
                    3
                }
            menuItem.menuItemCode =
                menuItem.menuItemCode?.plus("-${menuItem.toppingsCount}")
        }
        return menuItem.menuItemCode.toStringOrEmpty()
    }
}
