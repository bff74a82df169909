package app.pizzabuilder

/**
 * State of a topping button from which its custom accessibility actions are built.
 */
internal data class ToppingAccessibilityAction(
    val isToppingSelected: Boolean,
    val isToppingAvailable: Boolean,
    val canHaveExtra: Boolean,
    val selectedToppingState: Int,
    val toppingLevel: Int,
    val toppingName: String,
    val onToppingSelection: (Int, Boolean) -> Unit,
)
