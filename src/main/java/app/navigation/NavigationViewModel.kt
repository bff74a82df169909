/*
 * Holds resource, order, preference and marketplace dependencies plus two mutable flags, both
 * starting false, in a ViewModel so they outlive configuration changes.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import app.factory.AppMarketplace
import app.order.OrderRepository
import app.prefs.PreferenceStore
import com.alvolio.util.ResourceUtil

class NavigationViewModel(
	val resourceUtil: ResourceUtil,
	val orderRepository: OrderRepository,
	val sharedPreferencesHelper: PreferenceStore,
	val appMarketplace: AppMarketplace
) : ViewModel() {

	var isFirstLoad: Boolean = false
	var isPendingRetry = false
}
