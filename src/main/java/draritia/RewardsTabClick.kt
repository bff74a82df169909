/*
 * Logs the Rewards tap, then sets reorderNavigation to a ConsumableEvent of
 * TopMenuAction.Challenges, so this tab maps to the Challenges action.
 */
package draritia

import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.ConsumableEvent

/** Handles the Rewards tab click. */
class RewardsTabClick(
    private val viewModel: MainViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Bottom_Nav_Rewards")
        viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Challenges)
    }
}
