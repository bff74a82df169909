/*
 * When the flag is true, empties the first-name, phone and last-name inputs and drops focus from
 * each. A false value leaves the form as it is.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.SecurityFragment

class SecurityClearObserver(
    private val fragment: SecurityFragment
) : Observer<Boolean> {
    override fun onChanged(clear: Boolean) = fragment.run {
        if (clear) {
            // clear text fields
            binding.firstNameInput.setText("")
            binding.firstNameInput.clearFocus()
            binding.phoneInput.setText("")
            binding.phoneInput.clearFocus()
            binding.lastNameInput.setText("")
            binding.lastNameInput.clearFocus()
        }
    }
}
