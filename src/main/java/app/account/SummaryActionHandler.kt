/*
 * Maps each AccountNavigationAction from the summary screen to a navigation step. Account update,
 * security, favorite items and AlleVex navigate through fixed nav-graph actions via
 * navigateIfPossible. Payments, login and preferences are instead posted as NavigationDestination
 * events on the view model's navigationEvents. Any other action does nothing.
 */
package app.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationDestination
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.account.SummaryFragment

class SummaryActionHandler(private val fragment: SummaryFragment) : (AccountNavigationAction) -> Unit {
    /**
     * findNavController throws IllegalStateException if the fragment is not hosted in a
     * NavHostFragment, so this must run while it is attached.
     */
    override fun invoke(action: AccountNavigationAction) {
        // Because of the else branch, this when does not need to name every action subtype, and an
        // unmatched action is silently ignored.
        when (action) {
            is AccountNavigationAction.AccountUpdate -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(
                    R.id.action_summaryFragment_to_updateFragment,
                ),
            )

            is AccountNavigationAction.AccountSecurity -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(
                    R.id.action_summaryFragment_to_securityFragment,
                ),
            )

            is AccountNavigationAction.Payments -> fragment.viewModel.navigationEvents.navigate(
                NavigationDestination.PaymentNavigation,
            )

            is AccountNavigationAction.FavoriteItems -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(
                    R.id.action_summaryFragment_to_favoriteItemsFragment,
                ),
            )

            is AccountNavigationAction.AlleVex -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(
                    R.id.action_summaryFragment_to_alleVexFragment,
                ),
            )

            is AccountNavigationAction.LoginFragment -> fragment.viewModel.navigationEvents.navigate(
                NavigationDestination.LoginNavigation,
            )

            is AccountNavigationAction.Preferences -> fragment.viewModel.navigationEvents.navigate(
                NavigationDestination.PreferencesNavigation,
            )

            else -> Unit
        }
    }
}
