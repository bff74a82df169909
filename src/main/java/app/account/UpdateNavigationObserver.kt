/*
 * Navigation observer for UpdateFragment. DisableAccount and ShowMySavings each go to their own
 * destination through navigateIfPossible with the fragment's nav controller. Any other action is
 * ignored.
 */
package app.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.account.UpdateFragment

class UpdateNavigationObserver(private val fragment: UpdateFragment) : (AccountNavigationAction) -> Unit {
	override fun invoke(uiState: AccountNavigationAction) {
		with(fragment) {
			if (uiState is AccountNavigationAction.DisableAccount) {
				navigateIfPossible(findNavController(), ActionOnlyNavDirections(R.id.action_updateFragment_to_disableAccountFragment))
			}
			if (uiState is AccountNavigationAction.ShowMySavings) {
				navigateIfPossible(findNavController(), ActionOnlyNavDirections(R.id.action_updateFragment_to_showMySavingsFragment))
			}
		}
	}
}
