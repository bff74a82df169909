/*
 * Applies each message in a FormValidationErrors to its field in the create-account form. A null
 * or blank message clears that field's error, and any other message is set as the error text.
 * Email goes to inputLayout1, first name to inputLayout2, last name to inputLayout3, password to
 * inputLayout4 and phone to inputLayout5. Each call rewrites all five fields, so the errors object
 * must describe the whole form.
 */
package app.account

import com.alvolio.R
import com.alvolio.account.CreateAccountFragment
import com.alvolio.util.FormValidationErrors

import app.ui.helpers.hideView

/** Shows or clears the error of each create-account field. */
class CreateAccountErrorsLambda(
    private val fragment: CreateAccountFragment,
) : Function1<FormValidationErrors, Unit> {

    override fun invoke(errors: FormValidationErrors) {
        with(fragment) {
            errors.firstNameErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.inputLayout2.error = this
                } else {
                    binding.inputLayout2.error = null
                }
            }

            errors.lastNameErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.inputLayout3.error = this
                } else {
                    binding.inputLayout3.error = null
                }
            }

            errors.emailErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.inputLayout1.error = this
                    // For email, phone and password, an error also sets an accessibility
                    // description, formatted from a resource with the field's hint. Clearing the
                    // error leaves that description as it was.
                    binding.inputLayout1.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.inputLayout1.hint,
                    )
                } else {
                    binding.inputLayout1.error = null
                }
            }

            errors.phoneNumberErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.inputLayout5.error = this
                    binding.inputLayout5.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.inputLayout5.hint,
                    )
                } else {
                    binding.inputLayout5.error = null
                }
            }

            errors.passwordErrorMessage.run {
                if (!isNullOrBlank()) {
                    // A password error hides the password info group, and clearing the error does
                    // not show it again here.
                    binding.passwordSection.passwordInfoGroup.hideView()
                    binding.inputLayout4.error = this
                    binding.inputLayout4.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.inputLayout4.hint,
                    )
                } else {
                    binding.inputLayout4.error = null
                }
            }
        }
    }
}
