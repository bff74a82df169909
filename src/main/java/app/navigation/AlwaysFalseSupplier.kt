/*
 * Supplies false on every call wherever a () -> Boolean is expected.
 */
package app.navigation

object AlwaysFalseSupplier : () -> Boolean {
	override fun invoke() = false
}
