/*
 * A callback that shows a non-empty message as the phone field's error; an empty message leaves
 * any existing error in place.
 */
package app.account

import com.alvolio.account.SecurityFragment

class SecurityErrorHandler(private val fragment: SecurityFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            fragment.binding.phoneLayout.error = errorMessage
            fragment.binding.phoneLayout.isErrorEnabled = true
        }
    }
}
