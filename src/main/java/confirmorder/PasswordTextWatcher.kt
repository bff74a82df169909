/*
 * Updates the guest create-account form on every change to the password field. In checklist mode
 * it validates the text against the account's email, stores whether every rule passes on the view
 * model, marks each rule row with a check or cross, shows the rule group, and enables the confirm
 * button. Otherwise it only reveals the password error view. Only onTextChanged does work.
 */
package confirmorder

import android.text.Editable
import android.text.TextWatcher
import app.account.PasswordValidationFlags
import app.ui.helpers.showView
import com.alvolio.R

class PasswordTextWatcher(val self: GuestCreateAccountFragment) : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

  override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    val viewModel = self.viewModel
    // The same remote-config key as in GuestCreateAccountFragment picks the mode. With the key, each
    // rule gets a checklist row. Without it, only the generic password error view is shown.
    with(viewModel.firebaseRemoteConfigHelper) {
      if (remoteConfig.containsKey(
          countryCode + "_progressive_registration"
        )
      ) {
        // When getAccount() returns null the email passed is null. A null charSequence becomes the
        // string "null" through Kotlin's toString on a nullable value.
        val requirements: PasswordValidationFlags =
          viewModel.passwordUtils.checkPasswordRequirements(
            charSequence.toString(),
            viewModel.getAccount()?.emailAddress
          )
        // Kept on the view model so the result outlives this callback; the button check below
        // reads it.
        viewModel.passwordMeetsAllRequirements =
          viewModel.passwordUtils.meetsAllRequirements(requirements)

        // Each flag sets one row's start drawable: true gives the check icon, false the cross. The
        // zeros clear the top, end and bottom drawables.
        if (requirements.passwordMinimumLengthMet) {
          self.binding.includePasswordRequirements.passwordInfoLengthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_check, 0, 0, 0)
        } else {
          self.binding.includePasswordRequirements.passwordInfoLengthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_x, 0, 0, 0)
        }

        if (requirements.oneUpperCase) {
          self.binding.includePasswordRequirements.passwordInfoUppercaseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_check, 0, 0, 0)
        } else {
          self.binding.includePasswordRequirements.passwordInfoUppercaseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_x, 0, 0, 0)
        }

        if (requirements.oneLowerCase) {
          self.binding.includePasswordRequirements.passwordInfoLowercaseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_check, 0, 0, 0)
        } else {
          self.binding.includePasswordRequirements.passwordInfoLowercaseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_x, 0, 0, 0)
        }

        if (requirements.oneNumber) {
          self.binding.includePasswordRequirements.passwordInfoNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_check, 0, 0, 0)
        } else {
          self.binding.includePasswordRequirements.passwordInfoNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_x, 0, 0, 0)
        }

        if (requirements.emailNotIncluded) {
          self.binding.includePasswordRequirements.passwordInfoEmailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_check, 0, 0, 0)
        } else {
          self.binding.includePasswordRequirements.passwordInfoEmailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_requirement_x, 0, 0, 0)
        }

        // The group is shown on every keystroke, whether or not it is already visible.
        self.binding.includePasswordRequirements.passwordInfoGroup.showView()
        // Both conditions are needed. For example, if every rule passes but the e-receipt box is
        // unchecked, the button stays disabled.
        self.binding.confirmAccountButton.isEnabled =
          viewModel.passwordMeetsAllRequirements && self.binding.eReceiptCheckbox.isChecked
      } else {
        // In this mode the confirm button's enabled state is not changed here.
        self.binding.passwordError.showView()
      }
    }
  }

  override fun afterTextChanged(editable: Editable?) {}
}
