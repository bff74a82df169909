/*
 * True when a pair's two values are equal by ==; used by containsSameElements.
 */
package app.ui.helpers

object PairEqualsFunction : (Pair<*, *>) -> Boolean {
    override fun invoke(pair: Pair<*, *>): Boolean = pair.first == pair.second
}
