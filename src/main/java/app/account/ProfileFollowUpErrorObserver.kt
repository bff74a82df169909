/*
 * Shows each error string it receives on the profile follow-up screen's name input layout,
 * replacing the earlier one.
 */
package app.account

import com.alvolio.account.ProfileFollowUpFragment

class ProfileFollowUpErrorObserver(private val fragment: ProfileFollowUpFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        with(fragment) {
            binding.nameLayout.error = error
        }
    }
}
