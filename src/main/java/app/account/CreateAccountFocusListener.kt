/*
 * Writes the create-account screen's first text field into the view model's enteredText each time
 * that field loses focus.
 */
package app.account

import android.view.View
import com.alvolio.account.CreateAccountFragment

class CreateAccountFocusListener(private val fragment: CreateAccountFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Stores the trimmed input once the field loses focus
        if (!hasFocus) {
            val authenticationViewModel =
                fragment.createAccountViewModel
            // Only leading and trailing whitespace is dropped, so an all-space entry is stored as
            // an empty string.
            authenticationViewModel.enteredText =
                fragment.binding.editText1.text.toString().trim()
        }
    }
}
