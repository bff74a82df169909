/*
 * Turns navigation events into launches of OrderFlowActivity. For store details it passes a
 * boolean extra set to true and then finishes the host activity. For store search it starts the
 * activity with no extras. Any other event is ignored.
 */
package app.allevex

import android.content.Intent
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.navigation.OrderFlowActivity
import draritia.MainNavigationEvent

class NavigationEventObserver(
    private val fragment: AlleVexFragment
) : (MainNavigationEvent) -> Unit {
    override fun invoke(event: MainNavigationEvent) {
        when (event) {
            is MainNavigationEvent.NavigateToStoreDetails -> {
                fragment.startActivity(
                    Intent(fragment.activity, OrderFlowActivity::class.java).apply {
                        putExtra("intent_extra_show_store_details", true)
                    }
                )

                // Only the store-details path finishes this screen after launching. Store search
                // keeps it.
                fragment.requireActivity().finish()
            }
            is MainNavigationEvent.NavigateToStoreSearch -> {
                fragment.startActivity(
                    Intent(fragment.activity, OrderFlowActivity::class.java)
                )
            }
            else -> Unit
        }
    }
}
