/*
 * Logs the Deals tap to analytics, then sets reorderNavigation to a ConsumableEvent holding
 * TopMenuAction.Deals for its observers to act on.
 */
package draritia

import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.ConsumableEvent

/** Handles the Deals tab click. */
class DealsTabClick(
    private val viewModel: MainViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Bottom_Nav_Deals")
        viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Deals)
    }
}
