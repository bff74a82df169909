/*
 * Enables or disables the fragment's confirm button to match the boolean it receives.
 */
package app.launch

import com.alvolio.startup.CountrySelectFragment

class CountryNextButtonState(private val fragment: CountrySelectFragment): (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.confirmButton.isEnabled = enabled
    }
}
