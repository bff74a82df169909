package app.account

import com.alvolio.R
import com.alvolio.account.CreateAccountFragment
import com.alvolio.util.FormValidationErrors

import app.ui.helpers.hideView

/** Shows or clears the error of each create-account field. */
class CreateAccountErrorsLambda(
    private val fragment: CreateAccountFragment,
) : Function1<FormValidationErrors, Unit> {

    /**
     * Each field is set on its own, so a null or blank message clears an error left from an
     * earlier validation pass.
     */
    override fun invoke(errors: FormValidationErrors) {
        with(fragment) {
            // isNullOrBlank means a message of only whitespace counts as no error.
            errors.firstNameErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.firstNameLayout.error = this
                } else {
                    binding.firstNameLayout.error = null
                }
            }

            errors.lastNameErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.lastNameLayout.error = this
                } else {
                    binding.lastNameLayout.error = null
                }
            }

            errors.emailErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.emailLayout.error = this
                    // The spoken error text is built from the field's hint, not from the shown
                    // message.
                    binding.emailLayout.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.emailLayout.hint,
                    )
                } else {
                    binding.emailLayout.error = null
                }
            }

            errors.phoneNumberErrorMessage.run {
                if (!isNullOrBlank()) {
                    binding.phoneLayout.error = this
                    binding.phoneLayout.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.phoneLayout.hint,
                    )
                } else {
                    binding.phoneLayout.error = null
                }
            }

            errors.passwordErrorMessage.run {
                if (!isNullOrBlank()) {
                    // The password info group is hidden while an error shows, and nothing here
                    // shows it again once the error clears.
                    binding.passwordSection.passwordInfoGroup.hideView()
                    binding.passwordLayout.error = this
                    binding.passwordLayout.errorContentDescription = resources.getString(
                        R.string.addcrd_cvv_required_error_android,
                        binding.passwordLayout.hint,
                    )
                } else {
                    binding.passwordLayout.error = null
                }
            }
        }
    }
}
