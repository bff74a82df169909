/*
 * Turns a topping's inner toppingId into a string through toStringOrEmpty. The list index is not
 * used.
 */
package app.pizzabuilder

import app.topping.CustomTopping
import app.ui.helpers.toStringOrEmpty

object ToppingKeyMapper : Function2<Int, CustomTopping, String> {
    override fun invoke(index: Int, topping: CustomTopping): String {
        return toStringOrEmpty(topping.topping.toppingId)
    }
}
