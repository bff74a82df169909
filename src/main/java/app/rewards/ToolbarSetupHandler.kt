/*
 * When the card list reports empty, clears the toolbar title on a MainNavigationActivity host and
 * shows the empty-state view; false leaves everything unchanged.
 */
package app.rewards

import app.ui.helpers.showView
import com.alvolio.analytics.braze.LceContentCardsFragment
import com.alvolio.navigation.MainNavigationActivity

class ToolbarSetupHandler(private val fragment: LceContentCardsFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if (isEmpty) {
            (fragment.activity as? MainNavigationActivity)?.setupToolbarTitle("")
            showView(fragment.binding.emptyState.root)
        }
    }
}
