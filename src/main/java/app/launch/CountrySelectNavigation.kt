/*
 * Turns launch states from the country select screen into navigation, opening either the country
 * picker dialog or the terms of service screen through the fragment's nav controller and
 * navigateIfPossible.
 */
package app.launch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R.id as ViewIds
import com.alvolio.startup.CountrySelectFragment

class CountrySelectNavigation(private val fragment: CountrySelectFragment): (LaunchState) -> Unit {
    override fun invoke(launchState: LaunchState) {
        // Only CountryPicker and TermsOfService lead anywhere; every other LaunchState falls to
        // the empty else branch and does nothing.
        when (launchState) {
            is LaunchState.CountryPicker -> {
                val directions = ActionOnlyNavDirections(ViewIds.action_countrySelectFragment_to_countryPickerDialogFragment)
                fragment.findNavController().navigateIfPossible(directions)
            }

            is LaunchState.TermsOfService -> {
                val directions = ActionOnlyNavDirections(ViewIds.action_countrySelectFragment_to_tosPpFragment)
                fragment.findNavController().navigateIfPossible(directions)
            }

            else -> {}
        }
    }
}
