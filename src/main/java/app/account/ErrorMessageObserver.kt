/*
 * Shows each non-empty message as the cvvLayout error; empty messages leave the current error
 * unchanged.
 */
package app.account

import com.alvolio.account.ProfileFollowUpFragment

internal class ErrorMessageObserver(private val fragment: ProfileFollowUpFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        if (message.isNotEmpty()) {
            fragment.binding.cvvLayout.error = (message)
        }
    }
}
