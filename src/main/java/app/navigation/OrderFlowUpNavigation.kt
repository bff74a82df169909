/*
 * Runs the order flow activity's up navigation and returns its result.
 */
package app.navigation

import com.alvolio.navigation.OrderFlowActivity

class OrderFlowUpNavigation(private val activity: OrderFlowActivity) : () -> Boolean {
	override fun invoke() = activity.onSupportNavigateUp()
}
