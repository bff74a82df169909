/*
 * Shows the fragment's helper value on the parent fragment manager when passed true, and otherwise
 * dismisses it.
 */
package app.account

import com.alvolio.account.ProfileFollowUpFragment

class ProfileFollowUpSheetObserver(
	private val fragment: ProfileFollowUpFragment,
) : (Boolean) -> Unit {
	override fun invoke(show: Boolean): Unit
		= with(fragment) {
			if  (show) helper.value.show(parentFragmentManager)
			else helper.value.dismiss()
		}
}
