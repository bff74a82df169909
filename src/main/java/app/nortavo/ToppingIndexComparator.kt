package app.nortavo

import app.topping.Topping

import java.util.Comparator

class ToppingIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Elements must be Topping, or the cast throws ClassCastException.
        return compareValues((o1 as Topping).toppingIndex, (o2 as Topping).toppingIndex)
    }
}
