/*
 * Holds a process-wide stream of navigation requests, each wrapped in a new ConsumableEvent before
 * it is published.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alvolio.util.ConsumableEvent

object NavigationEvents {
	private val mutableDestinations = MutableLiveData<ConsumableEvent<NavigationDestination>>()

	fun getDestinations(): LiveData<ConsumableEvent<NavigationDestination>> {
		return mutableDestinations
    }

	fun navigate(navigationDestination: NavigationDestination) {
		// Setting value directly must happen on the main thread, and a new request replaces one
		// that no observer has seen yet.
		mutableDestinations.value = ConsumableEvent(navigationDestination)
	}
}
