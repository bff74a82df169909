/*
 * Wraps a FavoriteMatchPredicate as a java.util.function.Predicate. Its test casts any argument to
 * a Pair with a MenuItem second and then applies the function.
 */
package app.cart

import com.alvolio.webservice.json.MenuItem
import java.util.function.Predicate

/**
 * Adapts a Kotlin function to [java.util.function.Predicate].
 */
class PredicateAdapter(function: FavoriteMatchPredicate) : Predicate<Any?> {
    private val function: (Pair<*, MenuItem>) -> Boolean = function

    override fun test(t: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        return function.invoke(t as Pair<*, MenuItem>)
    }
}
