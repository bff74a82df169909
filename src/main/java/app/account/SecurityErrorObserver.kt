/*
 * Puts non-empty error messages on the last-name layout and enables its error display. Empty
 * strings are skipped, so this observer never removes an error once shown.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.SecurityFragment

class SecurityErrorObserver(private val fragment: SecurityFragment) : Observer<String> {
    override fun onChanged(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            fragment.run {
                binding.lastNameLayout.run {
                    error = errorMessage
                    isErrorEnabled = true
                }
            }
        }
    }
}
