package app.account

import com.alvolio.account.ProfileFollowUpFragment

/**
 * Every value, true or false, sets the button state directly.
 */
class ProfileFollowUpButtonToggle(private val profileFollowUpFragment: ProfileFollowUpFragment) : (Boolean) -> Unit {
    /**
     * Enables the submit button when [created] is true and disables it otherwise.
     */
    override fun invoke(created: Boolean) {
        profileFollowUpFragment.binding.submitButton.isEnabled = created
    }
}
