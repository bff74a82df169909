/*
 * Pushes form validation results into a contact screen: each of the four messages carried by
 * FormValidationErrors is written to one of four input layouts on the fragment's binding. Every
 * call rewrites all four layouts. So if a message is absent from the new result, the error that an
 * earlier call left on its layout is cleared. It touches only views, so it belongs on the main
 * thread.
 */
package app.account

import com.alvolio.account.ContactInfoFragment
import com.alvolio.util.FormValidationErrors

class ContactInfoErrorObserver(private val fragment: ContactInfoFragment) : (FormValidationErrors) -> Unit {

    override fun invoke(errors: FormValidationErrors) {
        with(fragment) {
            errors.firstNameErrorMessage.let {
                // A null, empty or whitespace-only message counts as no error: the layout's error
                // text is removed and its error state turned off. For example, " " clears the
                // layout just as null does.
                if (!it.isNullOrBlank()) {
                    with(binding.phoneLayout) {
                        isErrorEnabled = true
                        error = it
                    }
                } else {
                    with(binding.phoneLayout) {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
            // The same set-or-clear rule repeats for each remaining message, and each message is
            // bound to its own layout.
            errors.lastNameErrorMessage.let {
                if (!it.isNullOrBlank()) {
                    with(binding.emailLayout) {
                        isErrorEnabled = true
                        error = it
                    }
                } else {
                    with(binding.emailLayout) {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
            errors.emailErrorMessage.let {
                if (!it.isNullOrBlank()) {
                    with(binding.nameLayout) {
                        isErrorEnabled = true
                        error = it
                    }
                } else {
                    with(binding.nameLayout) {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
            errors.phoneNumberErrorMessage.let {
                if (!it.isNullOrBlank()) {
                    with(binding.addressLayout) {
                        isErrorEnabled = true
                        error = it
                    }
                } else {
                    with(binding.addressLayout) {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
        }
    }
}
