package app.pizzabuilder

import app.collections.SelectedToppings
import app.topping.CustomTopping

class IndexedToppingRenderer(
    private val render: (Int, CustomTopping) -> Any,
    private val items: SelectedToppings
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Throws ClassCastException when the item at this index is not a CustomTopping.
        return render(index, items[index] as CustomTopping)
    }
}
