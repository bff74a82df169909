package app.nortavo

import app.topping.PizzaTopping

import java.util.Comparator

class ToppingIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Elements must be PizzaTopping, or the cast throws ClassCastException.
        return compareValues((o1 as PizzaTopping).toppingIndex, (o2 as PizzaTopping).toppingIndex)
    }
}
