package orderhistory

import android.content.Intent
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.util.ConsumableEvent

class NavigateToOrderFlowAction(private val fragment: OrderHistoryFragment) : (ConsumableEvent<Boolean>) -> Unit {

    override fun invoke(navigate: ConsumableEvent<Boolean>) {
        // The event is neither read nor consumed, so every emission starts the activity.
        // requireContext throws when the fragment is detached.
        val intent = Intent(fragment.requireContext(), OrderFlowActivity::class.java)
        fragment.startActivity(intent)
    }
}
