/*
 * Reads the item at the given index, then always returns null as the content type.
 */
package app.pizzabuilder

import app.collections.SelectedToppings

class CrustContentType(private val items: SelectedToppings) : Function1<Int, Void?> {
    override fun invoke(index: Int): Void? {
        items[index]
        return null
    }
}
