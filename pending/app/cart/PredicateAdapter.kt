package app.cart

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to [java.util.function.Predicate].
 */
class PredicateAdapter(function: FavoriteMatchPredicate) : Predicate<Any?> {
    private val function: (Any?) -> Boolean = function

    /**
     * Returns whatever the wrapped function returns, also for a null argument.
     */
    override fun test(t: Any?): Boolean {
        return function.invoke(t)
    }
}
