/*
 * Puts a non-empty email error on firstNameLayout and turns its error display on. An empty string
 * leaves any current error as it is.
 */
package app.account

import com.alvolio.account.SecurityFragment

class SecurityEmailErrorObserver(private val fragment: SecurityFragment) : (String) -> Unit {
	override fun invoke(emailRawError: String) {
		with(fragment) {
			if (emailRawError.isNotEmpty()) {
				binding.firstNameLayout.error = emailRawError
				binding.firstNameLayout.isErrorEnabled = true
			}
		}
	}
}
