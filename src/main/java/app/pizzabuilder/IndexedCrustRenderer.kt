package app.pizzabuilder

import app.collections.SelectedToppings
import app.topping.Crust

class IndexedCrustRenderer(
    private val render: (Int, Crust) -> Any,
    private val items: SelectedToppings
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Throws ClassCastException when the item at this index is not a Crust.
        return render(index, items[index] as Crust)
    }
}
