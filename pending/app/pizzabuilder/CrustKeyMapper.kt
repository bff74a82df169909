package app.pizzabuilder

import app.topping.Crust2
import app.ui.helpers.toStringOrEmpty

object CrustKeyMapper : Function2<Int, Crust2, String> {
    override fun invoke(index: Int, crust: Crust2): String {
        // The index is ignored, so the key follows the crust when positions shift. Equal codes
        // give equal keys.
        return toStringOrEmpty(crust.crustMenuItemCode)
    }
}
