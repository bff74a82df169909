package listutils

import com.alvolio.custom.CustomTopping

/**
 * Puts the builder's toppings in menu order (the topping index the menu gives), in place.
 */
object ToppingMenuOrder {
    fun arrange(toppings: MutableList<CustomTopping>) {
        toppings.sortBy { it.topping.toppingIndex }
    }
}
