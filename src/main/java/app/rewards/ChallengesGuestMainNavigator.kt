/*
 * For a returning customer, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
 * MainActivity in the task is brought forward with the activities above it cleared.
 */
package app.rewards

import android.content.Intent
import com.alvolio.analytics.braze.ChallengesGuestFragment
import com.alvolio.main.MainActivity

class ChallengesGuestMainNavigator(private val fragment: ChallengesGuestFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isReturningCustomer: Boolean) {
        if (isReturningCustomer) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            fragment.startActivity(
                Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
