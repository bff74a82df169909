/*
 * Shows a non-empty message as the card number field's error; an empty message leaves any earlier
 * error in place.
 */
package app.account

import com.alvolio.account.ProfileFollowUpFragment

class ProfileFollowUpErrorLambda(val fragment: ProfileFollowUpFragment) :
    (String) -> Unit {
    override fun invoke(message: String) {
        if (message.isNotEmpty()) {
            fragment.binding.cardNumberLayout.error = message
        }
    }
}
