package orderhistory

import android.content.Intent
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.util.ConsumableEvent

class NavigateToOrderFlowAction(private val fragment: OrderHistoryFragment) : (ConsumableEvent<Boolean>) -> Unit {

    override fun invoke(navigate: ConsumableEvent<Boolean>) {
        // Only a tap not yet handled starts the activity. requireContext throws when the fragment
        // is detached.
        if (navigate.getContentIfNotHandled() != true) return
        val intent = Intent(fragment.requireContext(), OrderFlowActivity::class.java)
        fragment.startActivity(intent)
    }
}
