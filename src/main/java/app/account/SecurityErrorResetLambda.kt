/*
 * Clears the first-name, last-name and phone errors on the security screen once validation reports
 * the fields valid, resetting both the message and the error flag of each field; an invalid result
 * leaves the existing errors in place.
 */
package app.account

import com.alvolio.account.SecurityFragment

class SecurityErrorResetLambda(private val fragment: SecurityFragment) : (Boolean) -> Unit {
    override fun invoke(isFieldsValid: Boolean) {
        if (isFieldsValid) {
            with(fragment.binding) {
                firstNameLayout.error = ""
                lastNameLayout.error = ""
                phoneLayout.error = ""
                lastNameLayout.isErrorEnabled = false
                firstNameLayout.isErrorEnabled = false
                phoneLayout.isErrorEnabled = false
            }
        }
    }
}
