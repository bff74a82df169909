package draritia

import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.ConsumableEvent

/** Handles the Reorder tab click; guests are sent to the guest reorder action. */
class ReorderTabClick(
    private val viewModel: MainViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Bottom_Nav_Reorder")
        // Guests get the guest reorder action; logged-in users start the reorder in the view model
        // directly.
        if (!viewModel.accountUtil.isLoggedIn) {
            viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.ReOrderGuest)
        } else {
            viewModel.startReorder()
        }
    }
}
