/*
 * Turns navigation events from the favorites screen into activity launches: both store events open
 * OrderFlowActivity, and store details adds a boolean extra asking it to show store details.
 */
package app.account

import android.content.Intent
import com.alvolio.account.FavoriteItemsFragment
import com.alvolio.navigation.OrderFlowActivity
import draritia.MainNavigationEvent

class FavoriteItemsEventLambda(private val fragment: FavoriteItemsFragment) : (MainNavigationEvent) -> Unit {
    /**
     * Any event other than the two store destinations falls through to the empty else branch and
     * does nothing.
     */
    override fun invoke(navigationEvent: MainNavigationEvent) {
        when (navigationEvent) {
            is MainNavigationEvent.NavigateToStoreDetails -> {
                fragment.startActivity(
                    Intent(fragment.activity, OrderFlowActivity::class.java)
                        .putExtra("intent_extra_show_store_details", true),
                )
                // Store details finishes this screen so back does not return here; store search keeps
                // this screen on the stack.
                fragment.requireActivity().finish()
            }

            is MainNavigationEvent.NavigateToStoreSearch -> {
                fragment.startActivity(
                    Intent(fragment.activity, OrderFlowActivity::class.java),
                )
            }

            else -> {}
        }
    }
}
