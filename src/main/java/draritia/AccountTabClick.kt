/*
 * Logs the Account tap to analytics, then sets reorderNavigation to a ConsumableEvent holding
 * AccountAction("Account") for its observers to act on.
 */
package draritia

import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.ConsumableEvent

/** Handles the Account tab click. */
class AccountTabClick(
    private val viewModel: MainViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Bottom_Nav_Account")
        viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.AccountAction("Account"))
    }
}
