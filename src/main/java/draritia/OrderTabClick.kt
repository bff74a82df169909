/*
 * Logs the Order tap, sends a start-order event through the Kochava wrapper, then clears the
 * reorder keys before posting NewOrder.
 */
package draritia

import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.ConsumableEvent

/** Handles the Order tab click; clears the stored reorder state first. */
class OrderTabClick(
    private val viewModel: MainViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Bottom_Nav_Order")
        viewModel.kochavaTrackerWrapper.sendStartOrder()
        val preferenceStore = viewModel.reorderHelper.sharedPreferencesHelper
        // All three keys are removed before reorderNavigation is set, so whatever handles NewOrder
        // finds no leftover reorder flags.
        preferenceStore.remove("isReorderFlow")
        preferenceStore.remove("reorderCapable")
        preferenceStore.remove("reorderVisited")
        viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.NewOrder)
    }
}
