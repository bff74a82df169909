/*
 * Turns a selected topping into its name text, used as the joinToString transform for the crust
 * description.
 */
package app.pizzabuilder

import app.topping.CustomTopping
import app.ui.helpers.toStringOrEmpty

object SelectedToppingDescriptionLambda : (CustomTopping) -> String {
    override fun invoke(selectedTopping: CustomTopping): String {
        return selectedTopping.topping.toppingName.toStringOrEmpty()
    }
}
