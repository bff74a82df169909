package app.pizzabuilder

import app.topping.CustomTopping2
import app.ui.helpers.toStringOrEmpty

object ToppingKeyMapper : Function2<Int, CustomTopping2, String> {
    override fun invoke(index: Int, topping: CustomTopping2): String {
        // The index is ignored, so the key follows the topping when positions shift. Equal ids
        // give equal keys.
        return toStringOrEmpty(topping.topping.id)
    }
}
