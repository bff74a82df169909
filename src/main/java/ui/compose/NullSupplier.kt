/*
 * Returns null on every call; LocalAppState uses it as its default.
 */
package ui.compose

object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
