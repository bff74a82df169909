/*
 * Re-checks the password on every keystroke of the create-account screen and mirrors the result in
 * the UI. Each change first clears the error on inputLayout4. Only when progressive registration
 * is enabled does it go further: the view model's passwordUtil checks the new text, the overall
 * pass result is stored in isSubmitting, and each requirement row's icon switches between a check
 * and an x. It then reveals the checklist and gates the submit button on that result and the
 * checkbox.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment

class PasswordTextWatcher(private val fragment: CreateAccountFragment) : TextWatcher {
    /**
     * Only onTextChanged does any work; the other two callbacks exist because TextWatcher requires
     * them.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // only show for the progressive flow
        with(fragment.binding) {
            // This is cleared on every change, even outside the progressive flow, so an old error
            // disappears as soon as the user types.
            inputLayout4.isErrorEnabled = false
            if (fragment.createAccountViewModel.isProgressiveRegistrationEnabled()) {
                fragment.createAccountViewModel.run {
                    // The new text is checked together with the view model's stored password
                    // value, and the returned flags drive every icon below.
                    val flags = passwordUtil.checkPasswordRequirements(sequence.toString(), password)
                    isSubmitting = passwordUtil.meetsAllRequirements(flags)
                    // Every row follows the same pattern: the check drawable when its flag is
                    // true, the x drawable when it is false.
                    if (flags.lengthValid) {
                        // Only the left drawable is set; the three zeros leave the top, right and
                        // bottom slots empty.
                        passwordSection.passwordInfoLengthText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_check,
                            0,
                            0,
                            0,
                        )
                    } else {
                        passwordSection.passwordInfoLengthText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_x,
                            0,
                            0,
                            0,
                        )
                    }
                    if (flags.containsUppercaseChar) {
                        passwordSection.passwordInfoUppercaseText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_check,
                            0,
                            0,
                            0,
                        )
                    } else {
                        passwordSection.passwordInfoUppercaseText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_x,
                            0,
                            0,
                            0,
                        )
                    }
                    if (flags.containsLowercaseChar) {
                        passwordSection.passwordInfoLowercaseText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_check,
                            0,
                            0,
                            0,
                        )
                    } else {
                        passwordSection.passwordInfoLowercaseText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_x,
                            0,
                            0,
                            0,
                        )
                    }
                    if (flags.containsNumber) {
                        passwordSection.passwordInfoNumberText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_check,
                            0,
                            0,
                            0,
                        )
                    } else {
                        passwordSection.passwordInfoNumberText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_x,
                            0,
                            0,
                            0,
                        )
                    }
                    // doesNotIncludeEmail defaults to true in PasswordValidationFlags, unlike the
                    // other flags, so this row shows a check unless the checker sets the flag
                    // false.
                    if (flags.doesNotIncludeEmail) {
                        passwordSection.passwordInfoEmailText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_check,
                            0,
                            0,
                            0,
                        )
                    } else {
                        passwordSection.passwordInfoEmailText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.password_requirement_x,
                            0,
                            0,
                            0,
                        )
                    }
                    // The checklist appears on the first change and stays visible, since nothing
                    // here hides it again.
                    showView(passwordSection.passwordInfoGroup)

                    // Submitting needs both a passing password and a checked checkBox1; for
                    // example, all flags true with the box unchecked keeps the button disabled.
                    button.isEnabled = isSubmitting && checkBox1.isChecked
                }
            }
        }
    }
}
