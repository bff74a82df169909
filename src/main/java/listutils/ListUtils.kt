package listutils

import com.alvolio.custom.CustomTopping

/**
 * Sorts a list of the builder's toppings in menu order, in place; a missing topping goes last.
 */
object ListUtils {
    fun sort(toppings: MutableList<CustomTopping?>) {
        toppings.sortWith(compareBy(nullsLast()) { it?.topping?.toppingIndex })
    }
}
