/*
 * Turns a crust's menu item code into a string through toStringOrEmpty. The index is not used.
 */
package app.pizzabuilder

import app.topping.Crust
import app.ui.helpers.toStringOrEmpty

object CrustKeyMapper : Function2<Int, Crust, String> {
    override fun invoke(index: Int, crust: Crust): String {
        return toStringOrEmpty(crust.crustMenuItemCode)
    }
}
