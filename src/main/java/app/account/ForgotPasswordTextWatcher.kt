package app.account

import android.text.Editable
import android.text.TextWatcher
import app.ui.helpers.toNormalizedLowercase
import com.alvolio.account.ForgotPasswordFragment

class ForgotPasswordTextWatcher(private val forgotPasswordFragment: ForgotPasswordFragment) : TextWatcher {
    /**
     * Only the finished text is used, so the two other callbacks stay empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Enables the submit button for a non-empty email and passes the email to the view model.
     */
    override fun afterTextChanged(s: Editable?) {
        val email = s.toString().toNormalizedLowercase()
        // The button check uses the normalized text, the same value stored below.
        forgotPasswordFragment.binding.submitButton.isEnabled = email.isNotEmpty()
        forgotPasswordFragment.viewModel.email = email
    }
}
