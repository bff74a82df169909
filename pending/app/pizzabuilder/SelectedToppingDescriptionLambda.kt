package app.pizzabuilder

import app.topping.SelectedTopping
import app.ui.helpers.toStringOrEmpty

object SelectedToppingDescriptionLambda : (SelectedTopping) -> String {
    /**
     * This gives the text of one topping for the crust image's content description.
     */
    override fun invoke(selectedTopping: SelectedTopping): String {
        return selectedTopping.topping.textString.toStringOrEmpty()
    }
}
