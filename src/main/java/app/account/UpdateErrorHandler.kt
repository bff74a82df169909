/*
 * A callback that sets a non-empty message as the expiry field's error and ignores empty messages.
 */
package app.account

import com.alvolio.account.UpdateFragment

class UpdateErrorHandler(private val fragment: UpdateFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        if (errorMessage.isNotEmpty()) fragment.binding.expiryLayout.error = errorMessage
    }
}
