/*
 * Callback for the challenges guest screen: when the flag is true, it navigates to create-account
 * through navigateIfPossible, and when the flag is false, it does nothing.
 */
package app.rewards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R.id as ViewIds
import com.alvolio.analytics.braze.ChallengesGuestFragment

class ChallengesGuestCreateAccountNavigator(private val fragment: ChallengesGuestFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isGuest: Boolean) {
        if (isGuest) {
            val directions =
                ActionOnlyNavDirections(ViewIds.action_challengesGuestFragment_to_createAccountFragment)
            fragment.findNavController().navigateIfPossible(directions)
        }
    }
}
